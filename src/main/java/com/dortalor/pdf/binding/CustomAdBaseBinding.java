/*
 * Abstract data-binding base for a native ad layout. It exposes the icon, headline, body,
 * call-to-action, media and ad layout views as final fields, which subclasses supply through the
 * constructor. Both inflate overloads go through inflateInternal with layout_native_normal, and
 * the runtime returns the concrete binding for that layout.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public abstract class CustomAdBaseBinding extends ViewDataBinding {

    public static final int noFlags = 0x0;
    public final ShapeableImageView appIcon;
    public final TextView headline;
    public final TextView body;
    public final TextView callToAction;
    public final IkmWidgetMediaView media;
    public final IkmWidgetAdLayout adLayout;

    public CustomAdBaseBinding(View root, ShapeableImageView appIcon, TextView headline, TextView body,
                               TextView callToAction, IkmWidgetMediaView media, IkmWidgetAdLayout adLayout) {
        // Zero observable fields and no binding component are passed, so nothing is observed for
        // changes.
        super(root,0,null);
        this.appIcon = appIcon;
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.media = media;
        this.adLayout = adLayout;
    }

    public static CustomAdBaseBinding inflate(LayoutInflater inflater) {
        // The one-argument form inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    public static CustomAdBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_native_normal, root,
                attachToRoot, null);
    }
}
