package com.dortalor.pdf.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Wraps a single ConstraintLayout; getRoot returns exactly the view given to the constructor.
 */
public final class ConstraintRootBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public ConstraintRootBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
