/*
 * Empty interface with no methods that serves only as a type marker.
 */
package com.ralrono.hb;

public interface KeylineMarker {
}
