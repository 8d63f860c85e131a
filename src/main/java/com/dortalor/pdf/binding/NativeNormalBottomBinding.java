/*
 * Abstract data-binding base for the bottom native ad layout, keeping the icon, headline, body,
 * call-to-action, media and ad layout views as final fields. Subclasses such as
 * CustomNativeBottomBinding pass the views in through the constructor. inflate asks
 * inflateInternal for layout_native_normal_bottom with no parent and no attachment, then casts the
 * result. If the runtime returns a binding of another type, the cast throws ClassCastException.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dortalor.pdf.reader.DataBinderMapperImpl;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public abstract class NativeNormalBottomBinding extends ViewDataBinding {

    public final ShapeableImageView appIcon;
    public final TextView headline;
    public final TextView body;
    public final TextView callToAction;
    public final IkmWidgetMediaView media;
    public final IkmWidgetAdLayout adLayout;

    public NativeNormalBottomBinding(View root, ShapeableImageView appIcon, TextView headline, TextView body,
                                     TextView callToAction, IkmWidgetMediaView media, IkmWidgetAdLayout adLayout) {
        // With no observable fields and no binding component, changes are never tracked through
        // this base.
        super(root,0,null);
        this.appIcon = appIcon;
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.media = media;
        this.adLayout = adLayout;
    }

    public static NativeNormalBottomBinding inflate(
            LayoutInflater inflater) {
        // Reads the shared mapper; the value itself is not used
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return (NativeNormalBottomBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_native_normal_bottom,
                null,
                false,
                null);
    }
}
