/*
 * Bridges the resource font loader's callback to a FontRequestCallback on behalf of one
 * TextAppearance. On load it applies the appearance's textStyle, stores the result as the
 * appearance's typeface and marks it resolved, then forwards it as asynchronous. On failure it
 * marks the appearance resolved, keeping its fallback typeface, and forwards the reason.
 */
package com.app.text;

import android.graphics.Typeface;

public final class FontLoadCallback extends com.app.resources.FontResourcesCallback {
    public final com.app.font.FontRequestCallback callback;
    public final TextAppearance textAppearance;

    public FontLoadCallback(TextAppearance textAppearance, com.app.font.FontRequestCallback callback) {
        this.textAppearance = textAppearance;
        this.callback = callback;
    }

    @Override // com.app.resources.FontResourcesCallback
    public final void onFailed(int reason) {
        this.textAppearance.fontResolved = true;
        this.callback.onRetrievalFailed(reason);
    }

    @Override // com.app.resources.FontResourcesCallback
    public final void onLoaded(Typeface typeface) {
        TextAppearance textAppearance = this.textAppearance;
        textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
        this.textAppearance.fontResolved = true;
        this.callback.onRetrieved(this.textAppearance.typeface, false);
    }
}
