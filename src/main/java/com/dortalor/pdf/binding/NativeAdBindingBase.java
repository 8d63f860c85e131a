package com.dortalor.pdf.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.imageview.ShapeableImageView;
import com.app.databinding.ViewDataBinding;

/**
 * Data-binding base for a native ad layout. Subclasses map the views and pass them in.
 */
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
     * Parameter order is icon, body, callToAction, headline. body and headline are both TextView,
     * so swapping them compiles.
     */
    public NativeAdBindingBase(View view, ShapeableImageView adIcon, TextView body,
            AppCompatButton callToAction, TextView headline) {
        // No observed fields and no binding component, matching LOCAL_FIELD_COUNT of 0.
        super(view, 0, null);
        this.adIcon = adIcon;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
    }
}
