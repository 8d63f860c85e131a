/*
 * Wraps a FrameLayout supplied by the caller as a ViewBinding; getRoot returns it unchanged, and
 * no child views are held.
 */
package com.dortalor.pdf.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameRootBinding implements ViewBinding {
    public final FrameLayout rootView;

    public FrameRootBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
