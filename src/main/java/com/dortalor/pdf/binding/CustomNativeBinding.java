/*
 * Abstract data-binding base for layout_native_normal_no_icon holding headline, call-to-action,
 * body and media views. inflate defers to the data binding mapper, which returns the concrete
 * subclass registered for that layout.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.ViewDataBinding;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public abstract class CustomNativeBinding extends ViewDataBinding {

    public static final int VARIABLE_COUNT;

    public final AppCompatButton actionButton;
    public final TextView bodyView;
    public final TextView headlineView;
    public final IkmWidgetMediaView mediaView;

    static {
        VARIABLE_COUNT = 0;
    }

    /**
     * Parameter names do not match the fields: the first TextView becomes headlineView, and the
     * one named headline becomes bodyView.
     */
    public CustomNativeBinding(View view, TextView textView, AppCompatButton appCompatButton, TextView headline, IkmWidgetMediaView ikmWidgetMediaView) {
        super(view, 0, null);
        this.headlineView = textView;
        this.actionButton = appCompatButton;
        this.bodyView = headline;
        this.mediaView = ikmWidgetMediaView;
    }

    /**
     * Shorthand that inflates without a parent and without attaching.
     */
    public static CustomNativeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomNativeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_native_normal_no_icon, root,
                attachToRoot, null);
    }
}
