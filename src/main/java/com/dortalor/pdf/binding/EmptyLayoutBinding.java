/*
 * View-binding holder around a lone ConstraintLayout. Construction does no lookup and only stores
 * the root that getRoot later returns.
 */
package com.dortalor.pdf.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class EmptyLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public EmptyLayoutBinding(ConstraintLayout recu) {
        this.rootLayout = recu;
    }

    @NonNull
    @Override
    public android.view.View getRoot() {
        return rootLayout;
    }
}
