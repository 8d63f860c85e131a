/*
 * Single-method callback that receives the typeface ApplyFontCallback settles on, whether
 * retrieved or the fallback.
 */
package com.app.text;

import android.graphics.Typeface;

public interface FontCallback {

    void onFontLoaded(Typeface typeface);
}
