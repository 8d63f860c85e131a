/*
 * Wraps the ConstraintLayout root of activity_scan without looking up any children. inflate
 * creates the tree with no parent and passes it to bind, which only casts the root; a root of any
 * other type throws ClassCastException.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class PanelRootBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public PanelRootBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates activity_scan.xml without a parent.
     */
    public static PanelRootBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_scan, null, false));
    }

    /**
     * Only the view's type is checked, by the cast; no child id is required.
     */
    public static PanelRootBinding bind(View rootView) {
        return new PanelRootBinding((ConstraintLayout) rootView);
    }
}
