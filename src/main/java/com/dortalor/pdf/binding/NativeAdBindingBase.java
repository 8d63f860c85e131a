/*
 * Abstract data-binding base for a native ad layout that keeps four views set by a subclass;
 * CustomNativeAdBinding maps them from the inflated layout and passes them in. Its static inflate
 * methods build a binding for layout_native_banner_language through inflateInternal, passing null
 * as the last argument.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.databinding.ViewDataBinding;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public abstract class NativeAdBindingBase extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final ShapeableImageView adIcon;

    @NonNull
    public final AppCompatButton callToAction;

    @NonNull
    public final TextView body;

    @NonNull
    public final TextView headline;

    /**
     * Parameter order is adIcon, body, callToAction, headline, unlike the field order; body and
     * headline are both TextView, so a swap compiles and shows the wrong text.
     */
    public NativeAdBindingBase(View view, ShapeableImageView adIcon, TextView body,
            AppCompatButton callToAction, TextView headline) {
        super(view, 0, null);
        this.adIcon = adIcon;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
    }

    public static NativeAdBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NativeAdBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_native_banner_language, root,
                attachToRoot, null);
    }
}
