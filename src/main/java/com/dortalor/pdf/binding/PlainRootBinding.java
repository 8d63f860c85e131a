/*
 * Wraps the ConstraintLayout root of activity_print_document without looking up any children.
 * inflate creates the tree with no parent and passes it to bind, which only casts the root; a root
 * of another type throws ClassCastException.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class PlainRootBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public PlainRootBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates activity_print_document.xml without a parent.
     */
    public static PlainRootBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_print_document, null, false));
    }

    /**
     * No child ids are checked, so a layout that lacks its expected children still binds.
     */
    public static PlainRootBinding bind(View rootView) {
        return new PlainRootBinding((ConstraintLayout) rootView);
    }
}
