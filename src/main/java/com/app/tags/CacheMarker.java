package com.app.tags;

/**
 * Empty marker interface. It carries no methods or state.
 */
public interface CacheMarker {
}
