/*
 * Abstract type with no members; event classes such as TransportEvent extend it.
 */
package com.app.transport;

public abstract class BaseEvent {
}
