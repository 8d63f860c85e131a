package com.ralrono.n;

/**
 * Marker interface with no members, so implementing it adds no methods.
 */
public interface ListenerWrapper {
}
