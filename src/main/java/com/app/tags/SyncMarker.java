package com.app.tags;

/**
 * Marker interface with no members to implement.
 */
public interface SyncMarker {
}
