/*
 * Holds a LinearLayoutCompat root and one text view, plus a variant number set by the caller.
 * getRoot returns rootView whatever the variant, so the variant matters only to code that reads
 * the field.
 */
package com.dortalor.pdf.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {

    // Tells which of the merged layouts this binding was created for
    public final int variant;

    public final AppCompatTextView text;

    public final LinearLayoutCompat rootView;

    public LinearTextBinding(LinearLayoutCompat rootView,
            AppCompatTextView text, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.text = text;
    }


    /**
     * Variant 0 and every other value take the same path.
     */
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
