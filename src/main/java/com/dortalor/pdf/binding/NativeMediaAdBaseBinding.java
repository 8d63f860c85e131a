/*
 * Base binding for the grid in-list native ad. It holds the icon, body, headline, media view and
 * ad layout that a subclass finds and passes to the constructor, and it leaves executeBindings to
 * that subclass. inflate returns the binding that inflateInternal builds for
 * layout_native_banner_inlist_grid, typed as this base class.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * Base for the grid in-list native ad (layout_native_banner_inlist_grid); the subclass maps the
 * views and passes them in.
 */
public abstract class NativeMediaAdBaseBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView appIcon;

    @NonNull
    public final TextView body;

    @NonNull
    public final TextView headline;

    @NonNull
    public final IkmWidgetMediaView media;

    @NonNull
    public final IkmWidgetAdLayout adLayout;

    public NativeMediaAdBaseBinding(View root, ShapeableImageView appIcon, TextView body,
            TextView headline, IkmWidgetMediaView media, IkmWidgetAdLayout adLayout) {
        // The base declares no variables, so it passes zero observable fields and no binding
        // component.
        super(root, 0, null);
        this.appIcon = appIcon;
        this.body = body;
        this.headline = headline;
        this.media = media;
        this.adLayout = adLayout;
    }

    /**
     * The object returned is whatever binding class is registered for this layout; returning it as
     * this type fails if that class does not extend it.
     */
    public static NativeMediaAdBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_native_banner_inlist_grid, root,
                attachToRoot, null);
    }
}
