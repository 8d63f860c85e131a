package com.dortalor.sdk.ik_sdk.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.sdk.ik_sdk.ads2.AdWrapper;
import com.sdkcore.lambdas.ButtonClickListener;

import java.lang.ref.WeakReference;

public abstract class MaxViewBuilder {
    public static MaxNativeAdView buildNativeAdView(Context context, AdWrapper adWrapper, IkmWidgetAdLayout ikmWidgetAdLayout) {
        MaxNativeAdView maxNativeAdView = null;
        // Any null input skips all work, and the method returns null.
        if (!(context == null || ikmWidgetAdLayout == null || adWrapper == null)) {
            Context context2 = (Context) new WeakReference<>(context.getApplicationContext()).get();
            if (context2 != null) {
                View callToActionView;
                // A call-to-action view that is already a Button is bound directly by its own id.
                if (ikmWidgetAdLayout.getCallToActionView() instanceof Button) {
                    callToActionView = ikmWidgetAdLayout.getCallToActionView();
                } else {
                    // hidden stand-in button that receives clicks from the layout's own call-to-action view
                    Button button = new Button(context);
                    button.setId(R.id.applovinBtnCallAction);
                    View view = ikmWidgetAdLayout.getCallToActionView();
                    if (view != null) {
                        // Clicks on the layout's own call-to-action view go through
                        // ButtonClickListener toward the hidden button, and that hidden button is
                        // the view the binder receives.
                        view.setOnClickListener(new ButtonClickListener(button, 0));
                    }
                    button.addTextChangedListener(new CallToActionWatcher(ikmWidgetAdLayout));
                    // 4 is View.INVISIBLE and the size is 1x1, so the button stays in the layout
                    // with its id while out of sight.
                    button.setVisibility(4);
                    ikmWidgetAdLayout.addView(button, new ViewGroup.LayoutParams(1, 1));
                    callToActionView = button;
                }
                try {
                    // An Android view can have only one parent, so the layout is removed from its
                    // current one before it is given to the binder as the main view. Any throwable
                    // here is wrapped in a discarded failure result, and building goes on.
                    ViewParent parent = ikmWidgetAdLayout.getParent();
                    if (parent != null) {
                        ViewGroup view2 = null;
                        if (parent instanceof ViewGroup) {
                            view2 = (ViewGroup) parent;
                        }
                        if (view2 != null) {
                            view2.removeView(ikmWidgetAdLayout);
                        }
                    }
                } catch (Throwable th) {
                    kotlin.ResultKt.createFailure(th);
                }
                MaxNativeAdViewBinder.Builder builder = new MaxNativeAdViewBinder.Builder(ikmWidgetAdLayout);
                View titleView2 = ikmWidgetAdLayout.getTitleView();
                // Each missing child view is bound with id 0.
                builder = builder.setTitleTextViewId(titleView2 != null ? titleView2.getId() : 0);
                View view = ikmWidgetAdLayout.getBodyView();
                builder = builder.setBodyTextViewId(view != null ? view.getId() : 0);
                view = ikmWidgetAdLayout.getIconView();
                builder = builder.setIconImageViewId(view != null ? view.getId() : 0);
                view = ikmWidgetAdLayout.getMediaView();
                builder = builder.setMediaContentViewGroupId(view != null ? view.getId() : 0);
                int i = 0;
                int id = callToActionView != null ? callToActionView.getId() : 0;
                MaxNativeAdViewBinder binder = builder.setCallToActionButtonId(id).build();
                View mediaMixView = ikmWidgetAdLayout.getMediaMixView();
                if (mediaMixView != null) {
                    // 8 is View.GONE. Both media mix views start hidden, and only the branch below
                    // can show one.
                    mediaMixView.setVisibility(8);
                }
                View mediaMixViewVideo = ikmWidgetAdLayout.getMediaMixViewVideo();
                if (mediaMixViewVideo != null) {
                    mediaMixViewVideo.setVisibility(8);
                }
                // without an icon, the media mix view takes the media slot instead
                if (ikmWidgetAdLayout.useMediaMix) {
                    MaxNativeAd nativeAd = adWrapper.ad.getNativeAd();
                    // A missing native ad counts as having no icon, so the media mix switch also
                    // happens then.
                    if ((nativeAd != null ? nativeAd.getIcon() : null) == null) {
                        View view3 = ikmWidgetAdLayout.getIconView();
                        if (view3 != null) {
                            view3.setVisibility(8);
                        }
                        // The video mix view is preferred, and the plain mix view is used only
                        // when the layout has no video one.
                        view3 = ikmWidgetAdLayout.getMediaMixViewVideo();
                        if (view3 == null) {
                            view3 = ikmWidgetAdLayout.getMediaMixView();
                        }
                        if (view3 != null) {
                            view3.setVisibility(0);
                        }
                        // A fresh builder replaces the first binder. It keeps the title, body,
                        // icon and call-to-action ids but puts the chosen mix view's id in the
                        // media slot, or 0 when neither mix view exists.
                        builder = new MaxNativeAdViewBinder.Builder(ikmWidgetAdLayout);
                        view = ikmWidgetAdLayout.getTitleView();
                        builder = builder.setTitleTextViewId(view != null ? view.getId() : 0);
                        view = ikmWidgetAdLayout.getBodyView();
                        builder = builder.setBodyTextViewId(view != null ? view.getId() : 0);
                        view = ikmWidgetAdLayout.getIconView();
                        builder = builder.setIconImageViewId(view != null ? view.getId() : 0);
                        id = view3 != null ? view3.getId() : 0;
                        builder = builder.setMediaContentViewGroupId(id);
                        if (callToActionView != null) {
                            i = callToActionView.getId();
                        }
                        binder = builder.setCallToActionButtonId(i).build();
                    }
                }
                maxNativeAdView = new MaxNativeAdView(binder, context2);
                // Rendering runs after the view is built from the final binder, so the ad fills
                // whichever media slot was chosen.
                adWrapper.renderer.render(maxNativeAdView, adWrapper.ad);
            }
        }
        return maxNativeAdView;
    }

    /**
     * Takes a click handler's view argument but ignores it and only triggers the given button's
     * click.
     */
    public static final void clickButton(Button button, View view) {
        button.performClick();
    }
}
