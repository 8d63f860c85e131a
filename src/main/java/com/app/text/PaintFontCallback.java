/*
 * Wraps a FontRequestCallback so that a retrieved typeface is first applied to one TextPaint
 * through the owning TextAppearance, then forwarded with its synchronous flag unchanged. Failures
 * are forwarded as they are and leave the paint with the typeface it already had, which
 * applyFontAndLoad sets to the fallback before starting the load.
 */
package com.app.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class PaintFontCallback extends com.app.font.FontRequestCallback {
    public final Context context;
    public final com.app.font.FontRequestCallback callback;
    public final TextPaint paint;
    public final TextAppearance textAppearance;

    public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, com.app.font.FontRequestCallback callback) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = callback;
    }

    @Override // com.app.font.FontRequestCallback
    public final void onRetrievalFailed(int reason) {
        this.callback.onRetrievalFailed(reason);
    }

    @Override // com.app.font.FontRequestCallback
    public final void onRetrieved(Typeface typeface, boolean synchronous) {
        this.textAppearance.applyFontToPaint(this.context, this.paint, typeface);
        this.callback.onRetrieved(typeface, synchronous);
    }
}
