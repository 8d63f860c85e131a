package com.app.tags;

/**
 * Marker interface declaring no members of any kind.
 */
public interface NetworkMarker {
}
