/*
 * Clears a view's focus whenever it scrolls, checking hasFocus first so views without focus are
 * left alone.
 */
package com.app.document;

import android.view.View;

import androidx.annotation.NonNull;

public final class FocusClearingScrollListener implements View.OnScrollChangeListener {
    @Override
    public final void onScrollChange(@NonNull View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (view.hasFocus()) {
            view.clearFocus();
        }
    }
}
