/*
 * Abstract data-binding base for a native ad layout that keeps five views, including an
 * IkmWidgetMediaView, handed in by a subclass. The static inflate methods build a binding for
 * layout_native_banner_large through inflateInternal; the one-argument form passes no parent and
 * does not attach.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;
import androidx.databinding.ViewDataBinding;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public abstract class NativeAdMediaBindingBase extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final ShapeableImageView adIcon;

    @NonNull
    public final IkmWidgetMediaView mediaView;

    @NonNull
    public final AppCompatButton callToAction;

    @NonNull
    public final TextView body;

    @NonNull
    public final TextView headline;

    /**
     * Parameter order is adIcon, headline, callToAction, body, mediaView, which differs from both
     * the field order and NativeAdBindingBase's order. headline and body are both TextView, so
     * mixing them up compiles silently.
     */
    public NativeAdMediaBindingBase(View view, ShapeableImageView adIcon, TextView headline,
            AppCompatButton callToAction, TextView body, IkmWidgetMediaView mediaView) {
        super(view, 0, null);
        this.adIcon = adIcon;
        this.headline = headline;
        this.callToAction = callToAction;
        this.body = body;
        this.mediaView = mediaView;
    }

    public static NativeAdMediaBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NativeAdMediaBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_native_banner_large, root,
                attachToRoot, null);
    }
}
