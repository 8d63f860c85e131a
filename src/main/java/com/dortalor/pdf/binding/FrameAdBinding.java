/*
 * Abstract data-binding base for layout_native_banner_br_1 that exposes one FrameLayout container.
 * Subclasses supply the binding lifecycle, and inflate lets the data binding mapper build the
 * concrete subclass for that layout.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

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

    public static FrameAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_native_banner_br_1, root,
                attachToRoot, null);
    }
}
