package com.dortalor.pdf.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout whose only exposed view is its ConstraintLayout root.
 */
public final class PlainRootBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public PlainRootBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
