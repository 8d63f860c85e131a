package com.dortalor.pdf.binding;

import android.view.View;
import android.widget.TextView;

import com.app.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;

/**
 * Base for native ad bindings that expose six views, including the ad layout.
 */
public abstract class CustomAdBaseBinding extends ViewDataBinding {

    public static final int noFlags = 0x0;
    public final ShapeableImageView appIcon;
    public final TextView headline;
    public final TextView body;
    public final TextView callToAction;
    public final IkmWidgetMediaView media;
    public final IkmWidgetAdLayout adLayout;

    /**
     * Headline comes before body here, unlike NativeBannerBinding; both are TextView, so a swap
     * still compiles.
     */
    public CustomAdBaseBinding(View root, ShapeableImageView appIcon, TextView headline, TextView body,
                               TextView callToAction, IkmWidgetMediaView media, IkmWidgetAdLayout adLayout) {
        super(root,0,null);
        this.appIcon = appIcon;
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.media = media;
        this.adLayout = adLayout;
    }
}
