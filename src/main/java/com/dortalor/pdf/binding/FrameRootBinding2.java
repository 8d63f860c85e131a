/*
 * View-binding holder that only stores a ConstraintLayout root passed in by the caller and returns
 * it from getRoot.
 */
package com.dortalor.pdf.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameRootBinding2 implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public FrameRootBinding2(ConstraintLayout recu) {
        this.rootLayout = recu;
    }

    @NonNull
    @Override
    public android.view.View getRoot() {
        return rootLayout;
    }
}
