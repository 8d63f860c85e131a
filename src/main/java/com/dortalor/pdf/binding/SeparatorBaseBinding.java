/*
 * Abstract data-binding base holding a separator view and a ConstraintLayout, both given to the
 * constructor by a subclass. Both inflate overloads reach inflateInternal with activity_search;
 * the one-argument form uses no parent and no attachment.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public abstract class SeparatorBaseBinding extends ViewDataBinding {

    public static final int noFlags = 0x0;
    public final View separator;
    public final ConstraintLayout rootLayout;

    public SeparatorBaseBinding(View root, View separator, ConstraintLayout rootLayout) {
        super(root,0,null);
        this.separator = separator;
        this.rootLayout = rootLayout;
    }

    public static SeparatorBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToRoot is true, root is the parent the new view is added to.
     */
    public static SeparatorBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.activity_search, root,
                attachToRoot, null);
    }
}
