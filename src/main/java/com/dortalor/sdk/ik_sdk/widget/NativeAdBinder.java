/*
 * Fills a widget ad layout with a Pangle native ad's title, description, icon, button text and
 * media view, then registers those views with the ad for interaction. It returns the same layout,
 * or null when the context, layout or ad is missing. Clicks on the visible call-to-action are
 * routed through a hidden 1x1 button, which is the view registered as the call-to-action. The
 * interaction listener built at the end forwards clicks to clickCallback.
 */
package com.dortalor.sdk.ik_sdk.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bundled.collections.ArrayHelpers;
import kotlin.jvm.internal.Intrinsics;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGViewBinder;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public abstract class NativeAdBinder {
    /**
     * Only screen, adFormatName and clickCallback are checked as non-null parameters. A null
     * context, layout or ad ends in a null return instead of an exception.
     */
    public static IkmWidgetAdLayout bindNativeAd(Context context, String screen, String adFormatName, PAGNativeAd ad, IkmWidgetAdLayout ikmWidgetAdLayout, Function0 clickCallback) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(adFormatName, "adFormatName");
        Intrinsics.checkNotNullParameter(clickCallback, "clickCallback");
        if (context == null || ikmWidgetAdLayout == null || ad == null) {
            return null;
        }
        // The application context is used instead of the caller's context. The weak reference is
        // read back at once, and a null result also returns null.
        WeakReference weakReference = new WeakReference(context.getApplicationContext());
        Context appContext = (Context) weakReference.get();
        if (appContext == null) {
            return null;
        }
        TextView titleView = ikmWidgetAdLayout.getTitleView();
        if (titleView != null) {
            titleView.setText(ad.getNativeAdData().getTitle());
        }
        TextView bodyView = ikmWidgetAdLayout.getBodyView();
        if (bodyView != null) {
            bodyView.setText(ad.getNativeAdData().getDescription());
        }
        ImageView iconView = ikmWidgetAdLayout.getIconView();
        if (iconView != null) {
            com.bumptech.glide.a.b(appContext).c(appContext).f(ad.getNativeAdData().getIcon().getImageUrl()).C(iconView);
        }
        TextView callToActionView = ikmWidgetAdLayout.getCallToActionView();
        if (callToActionView != null) {
            String buttonText = ad.getNativeAdData().getButtonText();
            // When the ad supplies no button text, the label falls back to "Download".
            if (buttonText == null) {
                buttonText = "Download";
            }
            callToActionView.setText(buttonText);
        }
        ViewGroup mediaView = ikmWidgetAdLayout.getMediaView();
        if (mediaView != null) {
            // The old children are removed first so that binding the same layout again does not
            // stack a second media view beside the first.
            mediaView.removeAllViews();
        }
        ViewGroup mediaView2 = ikmWidgetAdLayout.getMediaView();
        if (mediaView2 != null) {
            mediaView2.addView(ad.getNativeAdData().getMediaView());
        }
        // The binder lists only the subviews the layout actually has, and each missing one is
        // skipped.
        PAGViewBinder.Builder builder = new PAGViewBinder.Builder(ikmWidgetAdLayout);
        TextView titleView2 = ikmWidgetAdLayout.getTitleView();
        if (titleView2 != null) {
            builder.titleTextView(titleView2);
        }
        TextView bodyView2 = ikmWidgetAdLayout.getBodyView();
        if (bodyView2 != null) {
            builder.descriptionTextView(bodyView2);
        }
        ImageView iconView2 = ikmWidgetAdLayout.getIconView();
        if (iconView2 != null) {
            builder.iconImageView(iconView2);
        }
        IkmWidgetMediaView mediaView3 = ikmWidgetAdLayout.getMediaView();
        if (mediaView3 != null) {
            builder.mediaContentViewGroup(mediaView3);
        }
        // Invisible 1x1 button registered with Pangle; the visible call-to-action forwards its clicks here.
        final Button button = new Button(appContext);
        button.setId(R.id.applovinBtnCallAction);
        View callToActionView2 = ikmWidgetAdLayout.getCallToActionView();
        if (callToActionView2 != null) {
            // The lambda captures the hidden button, so a tap on the visible view runs
            // performClick on that button and any click handling registered on it.
            callToActionView2.setOnClickListener(view -> performButtonClick(button, view));
        }
        // Text changes on the hidden button go to a watcher that holds the layout.
        button.addTextChangedListener(new CallToActionTextWatcher(ikmWidgetAdLayout));
        // Visibility 4 is View.INVISIBLE: the button keeps its 1x1 slot in the layout but is not
        // drawn.
        button.setVisibility(4);
        ikmWidgetAdLayout.addView(button, new ViewGroup.LayoutParams(1, 1));
        builder.callToActionButtonView(button);
        // The clickable list is built from the title, body, icon, hidden button and media view.
        // Absent subviews are filtered out.
        ArrayList list = ArrayHelpers.filterNonNull(new View[]{ikmWidgetAdLayout.getTitleView(), ikmWidgetAdLayout.getBodyView(), ikmWidgetAdLayout.getIconView(), button, ikmWidgetAdLayout.getMediaView()});
        ad.registerViewForInteraction(builder.build(), list, new PagNativeAdInteractionListener(ad, screen, adFormatName, clickCallback));
        return ikmWidgetAdLayout;
    }

    /**
     * This is the target of the visible call-to-action's listener, and the clicked view argument
     * is ignored.
     */
    public static final void performButtonClick(Button button, View view) {
        button.performClick();
    }
}
