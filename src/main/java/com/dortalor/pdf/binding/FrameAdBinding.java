package com.dortalor.pdf.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.app.databinding.ViewDataBinding;

/**
 * Base for ad bindings that expose a single FrameLayout container and declare no bindable
 * variables.
 */
public abstract class FrameAdBinding extends ViewDataBinding {

    public static final int VARIABLE_COUNT;

    public final FrameLayout frameContainer;

    static {
        VARIABLE_COUNT = 0;
    }

    public FrameAdBinding(View view, FrameLayout flContainer) {
        super(view, 0, null);
        this.frameContainer = flContainer;
    }
}
