package com.dortalor.pdf.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.databinding.ViewDataBinding;

/**
 * Base binding holding a separator view and its ConstraintLayout.
 */
public abstract class SeparatorBaseBinding extends ViewDataBinding {

    public static final int noFlags = 0x0;
    public final View separator;
    public final ConstraintLayout rootLayout;

    public SeparatorBaseBinding(View root, View separator, ConstraintLayout rootLayout) {
        super(root,0,null);
        this.separator = separator;
        this.rootLayout = rootLayout;
    }
}
