/*
 * Adapts FontRequestCallback results to a single FontCallback. A retrieved typeface is passed
 * through, while a failed retrieval delivers the typeface supplied at construction instead.
 * Setting cancelled to true makes both methods return without calling the callback.
 */
package com.app.text;

import android.graphics.Typeface;

public final class ApplyFontCallback extends com.app.font.FontRequestCallback {
    public boolean cancelled;
    public final FontCallback callback;
    public final Typeface typeface;

    public ApplyFontCallback(FontCallback callback, Typeface typeface) {
        this.typeface = typeface;
        this.callback = callback;
    }

    @Override // com.app.font.FontRequestCallback
    public final void onRetrievalFailed(int reason) {
        if (this.cancelled) {
            return;
        }
        this.callback.onFontLoaded(this.typeface);
    }

    @Override // com.app.font.FontRequestCallback
    public final void onRetrieved(Typeface typeface, boolean synchronous) {
        if (this.cancelled) {
            return;
        }
        this.callback.onFontLoaded(typeface);
    }
}
