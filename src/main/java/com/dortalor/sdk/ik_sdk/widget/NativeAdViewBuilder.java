/*
 * Builds an AdMob NativeAdView around an app-supplied IkmWidgetAdLayout and binds a NativeAd's
 * assets into that layout's views. buildNativeAdView registers the layout's views as the ad's
 * asset views and fills text, icon, price, store and rating. It mutes video when asked, picks
 * between the plain media view and the media-mix views, then moves the layout inside the new
 * NativeAdView. applyMediaScaleType forwards the layout's media scale type and adjust-bounds flag,
 * the latter through an ImageAdjustListener. Missing inputs give null rather than an exception.
 */
package com.dortalor.sdk.ik_sdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bundled.bitmap.CornerRounding;
import com.bundled.bitmap.ScaleStrategy;
import kotlin.jvm.functions.Function1;
import com.bundled.imagerequest.ImageRequest;
import kotlin.jvm.internal.Intrinsics;
import com.dortalor.pdf.reader.lambdas.DeferredAction;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dortalor.android.sdk.data.dto.AdNetwork;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.sdk.ik_sdk.startup.Logger;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class NativeAdViewBuilder {
    /**
     * Builds the rating text for debug logging; a missing rating prints as "rating: null".
     */
    public static final String describeRating(NativeAd nativeAd) {
        return "rating: " + nativeAd.getStarRating();
    }

    /**
     * Callers must handle a null result. It is returned for a null context, layout or ad, for an
     * ad with neither headline nor body, and when the application context is unavailable.
     */
    public static NativeAdView buildNativeAdView(Context context, NativeAd nativeAd, IkmWidgetAdLayout ikmWidgetAdLayout) {
        Object found;
        IkmWidgetMediaView mixMediaView;
        TextView textView;
        ImageView imageView;
        Object loadResult;
        TextView textView3;
        if (context == null || ikmWidgetAdLayout == null || nativeAd == null) {
            return null;
        }
        if (nativeAd.getHeadline() == null && nativeAd.getBody() == null) {
            return null;
        }
        // The view is created from the application context, not the caller's context; the caller's
        // context is still used below for the call-to-action string.
        Context appContext = (Context) new WeakReference<>(context.getApplicationContext()).get();
        if (appContext == null) {
            return null;
        }
        NativeAdView nativeAdView = new NativeAdView(appContext);
        IkmWidgetMediaView layoutMediaView = ikmWidgetAdLayout.getMediaView();
        FrameLayout mixContainer = null;
        // The media view is looked up for AdMob. If the layout has no media view, or the returned
        // container is not a MediaView, the ad gets no media view.
        FrameLayout mediaView = layoutMediaView != null ? layoutMediaView.getMediaViewFor(AdNetwork.AD_MOB) : null;
        nativeAdView.setMediaView(mediaView instanceof MediaView ? (MediaView) mediaView : null);
        nativeAdView.setHeadlineView(ikmWidgetAdLayout.getTitleView());
        nativeAdView.setBodyView(ikmWidgetAdLayout.getBodyView());
        nativeAdView.setCallToActionView(ikmWidgetAdLayout.getCallToActionView());
        nativeAdView.setIconView(ikmWidgetAdLayout.getIconView());
        View headlineView = nativeAdView.getHeadlineView();
        // Each text asset is set only when the registered view is a TextView; views of other types
        // are registered but left blank.
        textView = headlineView instanceof TextView ? (TextView) headlineView : null;
        if (textView != null) {
            textView.setText(nativeAd.getHeadline());
        }
        View bodyView = nativeAdView.getBodyView();
        textView = bodyView instanceof TextView ? (TextView) bodyView : null;
        if (textView != null) {
            textView.setText(nativeAd.getBody());
        }
        View callToActionView = nativeAdView.getCallToActionView();
        textView = callToActionView instanceof TextView ? (TextView) callToActionView : null;
        if (textView != null) {
            String callToAction = nativeAd.getCallToAction();
            // A missing call to action falls back to the app's txt_download string.
            if (callToAction == null) {
                callToAction = context.getString(R.string.txt_download);
                Intrinsics.checkNotNullExpressionValue(callToAction, "getString(...)");
            }
            textView.setText(callToAction);
        }
        NativeAd.Image icon = nativeAd.getIcon();
        // A missing icon, or an icon without a drawable, triggers the image fallback below.
        Drawable iconDrawable = icon != null ? icon.getDrawable() : null;
        if (iconDrawable == null) {
            // Fall back to the first ad image that has a drawable.
            List images = nativeAd.getImages();
            Intrinsics.checkNotNullExpressionValue(images, "getImages(...)");
            Iterator it = images.iterator();
            // found stays null when the list is empty or no image has a drawable, leaving the icon
            // unset.
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                Object next = it.next();
                if (((NativeAd.Image) next).getDrawable() != null) {
                    found = next;
                    break;
                }
            }
            NativeAd.Image image = (NativeAd.Image) found;
            if (image != null) {
                iconDrawable = image.getDrawable();
            }
        }
        // Captured before the icon is applied; later it decides whether the media-mix layout
        // replaces the icon with media.
        boolean hasIcon = iconDrawable != null;
        if (iconDrawable != null) {
            // A positive roundIcon is used as the corner radius for a Glide load; zero or less
            // sets the drawable directly.
            if (ikmWidgetAdLayout.getRoundIcon() > 0) {
                try {
                    View iconView = nativeAdView.getIconView();
                    imageView = iconView instanceof ImageView ? (ImageView) iconView : null;
                    if (imageView instanceof ImageView) {
                        ImageRequest request = ((ImageRequest) ((ImageRequest) Glide.with(imageView)
                                .load(iconDrawable)
                                .transform(new CornerRounding(ikmWidgetAdLayout.getRoundIcon()), true))
                                .applyDefaults());

                        // The request also carries the preferred scale strategy option before
                        // loading into the icon view.
                        ImageRequest scaledRequest = (ImageRequest) request.set(ScaleStrategy.OPTION, ScaleStrategy.PREFERRED);
                        loadResult = scaledRequest.into(imageView);
                    } else {
                        loadResult = null;
                    }
                } catch (Throwable th) {
                    loadResult = ResultKt.createFailure(th);
                }
                // If the rounded load failed, show the drawable as it is.
                if (Result.a(loadResult) != null) {
                    View iconView2 = nativeAdView.getIconView();
                    imageView = iconView2 instanceof ImageView ? (ImageView) iconView2 : null;
                    if (imageView instanceof ImageView) {
                        imageView.setImageDrawable(iconDrawable);
                    }
                }
            } else {
                View iconView3 = nativeAdView.getIconView();
                imageView = iconView3 instanceof ImageView ? (ImageView) iconView3 : null;
                if (imageView instanceof ImageView) {
                    imageView.setImageDrawable(iconDrawable);
                }
            }
        }
        // These four views are registered before being filled, because the code below reads them
        // back from nativeAdView.
        nativeAdView.setStarRatingView(ikmWidgetAdLayout.getStarRatingView());
        nativeAdView.setPriceView(ikmWidgetAdLayout.getPriceView());
        nativeAdView.setStoreView(ikmWidgetAdLayout.getStoreView());
        nativeAdView.setAdvertiserView(ikmWidgetAdLayout.getAdvertiserView());
        String price = nativeAd.getPrice();
        // A price is shown and written only when the ad has one; otherwise the price view is
        // hidden with GONE.
        if (price != null) {
            View priceView2 = nativeAdView.getPriceView();
            if (priceView2 != null) {
                priceView2.setVisibility(View.VISIBLE);
            }
            View priceView3 = nativeAdView.getPriceView();
            textView3 = priceView3 instanceof TextView ? (TextView) priceView3 : null;
            if (textView3 != null) {
                textView3.setText(nativeAd.getPrice());
            }
        } else {
            View priceView4 = nativeAdView.getPriceView();
            if (priceView4 != null) {
                priceView4.setVisibility(View.GONE);
            }
        }
        String store = nativeAd.getStore();
        if (store != null) {
            View storeView2 = nativeAdView.getStoreView();
            if (storeView2 != null) {
                storeView2.setVisibility(View.VISIBLE);
            }
            View storeView3 = nativeAdView.getStoreView();
            textView3 = storeView3 instanceof TextView ? (TextView) storeView3 : null;
            if (textView3 != null) {
                textView3.setText(nativeAd.getStore());
            }
        } else {
            View storeView4 = nativeAdView.getStoreView();
            if (storeView4 != null) {
                // 8 is View.GONE, matching the price branch.
                storeView4.setVisibility(8);
            }
        }
        // The rating callback receives the raw rating, which may be null, whether or not the
        // rating view is shown below.
        Function1 onBindRating = ikmWidgetAdLayout.getOnBindRating();
        if (onBindRating != null) {
            onBindRating.invoke(nativeAd.getStarRating());
        }
        DeferredAction lazyMsg = new DeferredAction(nativeAd, 28);
        Logger.logDebug("setupNativeCustomAdView", lazyMsg);
        if (nativeAd.getStarRating() != null) {
            Double starRating = nativeAd.getStarRating();
            // The rating is shown only when positive: 4.5 displays as "4.5" and makes the view
            // visible (0 is View.VISIBLE), while 0.0 or a missing rating hides it.
            float rating = starRating != null ? (float) starRating.doubleValue() : 0.0f;
            if (rating > 0.0f) {
                View ratingView = nativeAdView.getStarRatingView();
                textView3 = ratingView instanceof TextView ? (TextView) ratingView : null;
                if (textView3 != null) {
                    textView3.setText(String.valueOf(rating));
                }

                if (ratingView != null) {
                    ratingView.setVisibility(0);
                }
            } else {
                View ratingView2 = nativeAdView.getStarRatingView();
                if (ratingView2 != null) {
                    ratingView2.setVisibility(8);
                }
            }
        } else {
            View starRatingView2 = nativeAdView.getStarRatingView();
            if (starRatingView2 != null) {
                starRatingView2.setVisibility(8);
            }
        }
        MediaContent mediaContent = nativeAd.getMediaContent();
        VideoController videoController = mediaContent != null ? mediaContent.getVideoController() : null;
        // Muting is applied only to ads that report video content, using the layout's videoMuted
        // flag; a Throwable from mute is wrapped and dropped.
        if (videoController != null && videoController.hasVideoContent()) {
            try {
                boolean muted = ikmWidgetAdLayout.videoMuted;
                videoController.mute(muted);
            } catch (Throwable th2) {
                ResultKt.createFailure(th2);
            }
        }
        // Both mix views start hidden, so at most one is shown, and only when media mix is on,
        // there is no icon and the ad has media content.
        IkmWidgetMediaView mediaMixView = ikmWidgetAdLayout.getMediaMixView();
        if (mediaMixView != null) {
            mediaMixView.setVisibility(8);
        }
        IkmWidgetMediaView mediaMixViewVideo = ikmWidgetAdLayout.getMediaMixViewVideo();
        if (mediaMixViewVideo != null) {
            mediaMixViewVideo.setVisibility(8);
        }
        // Without media mix, scale settings apply to the layout's main media view registered
        // above.
        if (!ikmWidgetAdLayout.useMediaMix) {
            applyMediaScaleType(nativeAdView, ikmWidgetAdLayout.getMediaView());
        } else if (!hasIcon) {
            // Without an icon, the media content takes its place in the mixed layout.
            View iconView4 = nativeAdView.getIconView();
            // The icon view is hidden, since no drawable was found for it.
            if (iconView4 != null) {
                iconView4.setVisibility(8);
            }
            if (nativeAd.getMediaContent() != null) {
                // Video content chooses the video mix view and anything else the plain mix view;
                // mixContainer stays null when the chosen view is absent.
                boolean isVideo = videoController != null && videoController.hasVideoContent();

                mixMediaView = isVideo ? ikmWidgetAdLayout.getMediaMixViewVideo() : ikmWidgetAdLayout.getMediaMixView();

                if (mixMediaView != null) {
                    mixContainer = mixMediaView.getMediaViewFor(AdNetwork.AD_MOB);
                }
                // This replaces the media view registered at the start, so the ad's media renders
                // in the mix container; a container that is not a MediaView leaves the ad without
                // one.
                nativeAdView.setMediaView(mixContainer instanceof MediaView ? (MediaView) mixContainer : null);
                View mediaViewOfAd = nativeAdView.getMediaView();
                if (mediaViewOfAd != null) {
                    mediaViewOfAd.setVisibility(View.VISIBLE);
                }
                if (mixMediaView != null) {
                    mixMediaView.setVisibility(View.VISIBLE);
                }
                applyMediaScaleType(nativeAdView, mixMediaView);
            } else {
                // With neither icon nor media content, the layout decides the icon's visibility
                // through getIconVisibilityIfNotExits.
                ImageView iconView5 = ikmWidgetAdLayout.getIconView();
                if (iconView5 != null) {
                    iconView5.setVisibility(ikmWidgetAdLayout.getIconVisibilityIfNotExits());
                }
            }
        }
        // The ad is attached only after every asset view is registered and filled.
        nativeAdView.setNativeAd(nativeAd);
        if (nativeAdView.getCallToActionView() != null) {
            // The call-to-action view doubles as the click-confirming view when present.
            nativeAdView.setClickConfirmingView(nativeAdView.getCallToActionView());
        }
        try {
            // The layout is first detached from any current parent, since Android refuses to add a
            // view that already has a parent; failures here are dropped.
            ViewParent parent = ikmWidgetAdLayout.getParent();
            if (parent != null) {
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) {
                    viewGroup.removeView(ikmWidgetAdLayout);
                }
            }
        } catch (Throwable th3) {
            ResultKt.createFailure(th3);
        }
        nativeAdView.addView(ikmWidgetAdLayout);

        return nativeAdView;
    }

    /**
     * Does nothing when media is null. A non-null adjust-bounds flag installs an
     * ImageAdjustListener on media, so the flag applies to the next child media adds. A non-null
     * scale type goes to nativeAdView's current MediaView rather than to media itself.
     */
    public static void applyMediaScaleType(NativeAdView nativeAdView, IkmWidgetMediaView media) {
        // The whole body is guarded: any Throwable from either step is wrapped and dropped, so a
        // failure here never stops the caller.
        try {
            if (media != null) {
                Boolean mediaAdjustViewBounds = media.getMediaAdjustViewBounds();
                if (mediaAdjustViewBounds != null) {
                    boolean booleanValue = mediaAdjustViewBounds;
                    media.setOnHierarchyChangeListener(new ImageAdjustListener(media, booleanValue));
                }
            }
            if (media != null) {
                ImageView.ScaleType mediaScaleType = media.getMediaScaleType();
                if (mediaScaleType != null) {
                    MediaView googleMediaView = nativeAdView.getMediaView();
                    if (googleMediaView != null) {
                        googleMediaView.setImageScaleType(mediaScaleType);
                    }
                }
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
