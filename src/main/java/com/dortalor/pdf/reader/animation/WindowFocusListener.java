/*
 * Waits for the window to gain focus. If the edit text already holds focus, it posts a task for
 * it, then unregisters itself. Loss of focus is ignored.
 */
package com.dortalor.pdf.reader.animation;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralrono.bottombar.BottomAppBarRunnable;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final AppCompatEditText editText;

    public WindowFocusListener(final AppCompatEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onWindowFocusChanged(final boolean b) {
        if (b) {
            final View view = this.editText;
            if (view.isFocused()) {
                view.post(new BottomAppBarRunnable(view, 3));
            }
            // The listener is removed only when focus is gained, so it acts once per registration.
            view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        }
    }
}
