/*
 * Wraps a layout whose root is a ConstraintLayout in a ViewBinding that has no child fields, and
 * getRoot returns that root.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class ConstraintRootBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public ConstraintRootBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /** Inflates the convert screen's layout, a ConstraintLayout holding its navigation host. */
    public static ConstraintRootBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is never attached; if its root is not a
        // ConstraintLayout, the cast throws ClassCastException.
        return new ConstraintRootBinding((ConstraintLayout) inflater.inflate(R.layout.activity_convert_file, null, false));
    }
}
