/*
 * Marker interface with no methods; implementing it only adds a type.
 */
package com.app.transport;

public interface EventMarker {
}
