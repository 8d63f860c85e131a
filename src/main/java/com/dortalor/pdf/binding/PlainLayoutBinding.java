package com.dortalor.pdf.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding with only a ConstraintLayout root. getRoot returns it unchanged.
 */
public final class PlainLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public PlainLayoutBinding(ConstraintLayout recu) {
        this.rootLayout = recu;
    }

    @NonNull
    @Override
    public android.view.View getRoot() {
        return rootLayout;
    }
}
