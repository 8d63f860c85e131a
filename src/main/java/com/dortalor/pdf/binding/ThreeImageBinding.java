/*
 * View-binding holder for a ConstraintLayout root with three image views. The constructor only
 * stores the views it is given, in the order root, one, two, three, with no lookup or null check,
 * and getRoot returns the root.
 */
package com.dortalor.pdf.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ThreeImageBinding implements ViewBinding {
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageThree;
    public final AppCompatImageView imageTwo;
    public final ConstraintLayout rootLayout;

    public ThreeImageBinding(ConstraintLayout recu, AppCompatImageView imageOne,
                          AppCompatImageView imageTwo, AppCompatImageView imageThree) {
        this.rootLayout = recu;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
    }

    @NonNull
    @Override
    public android.view.View getRoot() {
        return rootLayout;
    }
}
