/*
 * Abstract data-binding base for layout_native_normal_br_1 that exposes one ad layout widget.
 * Subclasses supply executeBindings and hasPendingBindings, and inflate lets the data binding
 * mapper pick the concrete class for that layout.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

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

    /**
     * A null last argument means the default binding component is used, and the result is
     * whichever binding the mapper registers for this layout.
     */
    public static AdLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_native_normal_br_1, root,
                attachToRoot, null);
    }
}
