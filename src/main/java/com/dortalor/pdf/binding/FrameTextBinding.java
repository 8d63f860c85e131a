/*
 * Holds a ConstraintLayout root with a FrameLayout container and one text view. Callers supply all
 * three to the constructor, and getRoot returns the root.
 */
package com.dortalor.pdf.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameTextBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout container;
    public final AppCompatTextView text;

    /**
     * No lookup or null check happens here; the views are stored exactly as passed.
     */
    public FrameTextBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull AppCompatTextView text) {
        this.root = rootView;
        this.container = container;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
