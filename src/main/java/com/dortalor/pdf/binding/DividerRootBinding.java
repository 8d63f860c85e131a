/*
 * Holds a ConstraintLayout root and one divider view, both passed in by the caller, and getRoot
 * returns that root. There is no inflate or bind method, so the caller must find both views.
 */
package com.dortalor.pdf.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DividerRootBinding implements ViewBinding {

    public final View divider;

    public final ConstraintLayout rootView;

    public DividerRootBinding(ConstraintLayout rootView, View divider) {
        this.rootView = rootView;
        this.divider = divider;
    }


    @Override
    public View getRoot() {
        return rootView;
    }


}
