/*
 * A Runnable whose integer action picks a view operation. Action 0 requests a new layout, and 2
 * re-enables the view. Action 1, and any value above 2 or below 0, asks the input method manager
 * to show the soft keyboard for the view.
 */
package com.ralrono.bottombar;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

public final class BottomAppBarRunnable implements Runnable {
    public final int action;
    public final View view;

    public BottomAppBarRunnable(View view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.view.requestLayout();
                break;
            case 1:
                ((InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.view, 0);
                break;
            case 2:
                this.view.setEnabled(true);
                break;
            default:
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, unlike the 0 passed by action 1;
                // ContextCompat looks the service up by class instead of by name.
                ContextCompat.getSystemService(this.view.getContext(), InputMethodManager.class).showSoftInput(this.view, 1);
                break;
        }
    }
}
