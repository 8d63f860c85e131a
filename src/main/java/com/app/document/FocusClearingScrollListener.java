package com.app.document;

import android.view.View;

import androidx.annotation.NonNull;

public final class FocusClearingScrollListener implements View.OnScrollChangeListener {
    @Override
    public final void onScrollChange(@NonNull View view, int i, int i1, int i2, int i3) {
        // Any scroll drops focus from the view; the scroll coordinates are ignored.
        if (view.hasFocus()) {
            view.clearFocus();
        }
    }
}
