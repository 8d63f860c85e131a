/*
 * Stores two text views under a ConstraintLayout root, plus a variant number chosen by the caller.
 * getRoot returns rootView for variant 0 and for every other value, so the variant changes nothing
 * here and only code that reads the field can act on it.
 */
package com.dortalor.pdf.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {

    // Tells which of the merged layouts this binding was created for
    public final int variant;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final ConstraintLayout rootView;

    public TwoTextBinding(ConstraintLayout rootView,
            AppCompatTextView firstText, AppCompatTextView secondText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }


    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
