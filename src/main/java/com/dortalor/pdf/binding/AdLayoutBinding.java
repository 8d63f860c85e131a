package com.dortalor.pdf.binding;

import android.view.View;

import com.app.databinding.ViewDataBinding;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;

/**
 * Base for ad bindings that wrap one IkmWidgetAdLayout and declare no bindable variables.
 */
public abstract class AdLayoutBinding extends ViewDataBinding {

    public static final int VARIABLE_COUNT;

    public final IkmWidgetAdLayout adLayout;

    static {
        VARIABLE_COUNT = 0;
    }

    public AdLayoutBinding(View view, IkmWidgetAdLayout ikmWidgetAdLayout) {
        super(view, 0, null);
        this.adLayout = ikmWidgetAdLayout;
    }
}
