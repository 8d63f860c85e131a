package com.app.tags;

/**
 * The font-asset copy the application runs at start (its copyAssetUseCase): puts the bundled
 * fonts where the PDF writer reads them.
 */
public interface CacheMarker {
    /** Copies the bundled font assets to the cache; fonts already there are kept. */
    void invoke();
}
