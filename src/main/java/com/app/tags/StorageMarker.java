package com.app.tags;

/**
 * Empty marker interface with nothing to implement.
 */
public interface StorageMarker {
}
