/*
 * Forwards interstitial show events for one screen to the callback stored in
 * ScreenAdManager.loadedAds under key. When the activity is a j, it also does follow-up work on
 * the manager. After a show it may launch ShowActivityRoutine off the main thread. After a
 * dismissal it either launches a cleanup job or, when the manager holds a loaded, showing native
 * full-screen view, inflates the native layout, binds its views and hands it to the ad controller.
 * Both paths create the manager's scope lazily on the main dispatcher and share it.
 */
package com.dortalor.sdk.ik_sdk.ads5;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bundled.callback.AdShowCallback;
import com.app.suppliers.IndexedSupplier;
import com.ralrono.screenad.ScreenAdManager;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.widgets.IkmWALF;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import com.dortalor.sdk.ik_sdk.startup.ScopedBlockLambda;
import com.dortalor.sdk.ik_sdk.view.AdTimeoutTask;
import com.dortalor.sdk.ik_sdk.view.NativeAdLoadCoroutine;
import com.dortalor.sdk.ik_sdk.view.NativeAdViewHolder;
import com.dortalor.sdk.ik_sdk.widget.AdController;
import kotlinx.coroutines.CoroutineScope;
import com.ralrono.cu.c0;
import kotlinx.coroutines.Dispatchers;
import com.ralrono.h.j;
import com.ralrono.j3.r0;
import kotlinx.coroutines.CoroutineDispatcher;
import com.ralrono.httpcore.n0;

public final class InterstitialShowListener implements AdShowCallback {
    public final ScreenAdManager manager;
    public final Activity activity;
    /**
     * Looked up in manager.loadedAds on every event rather than captured once. The callback
     * registered when the event fires is the one notified, and a missing entry skips notification
     * without error.
     */
    public final String key;
    public final String screenName;

    public InterstitialShowListener(ScreenAdManager manager, Activity activity, String key, String screenName) {
        this.manager = manager;
        this.activity = activity;
        this.key = key;
        this.screenName = screenName;
    }

    @Override
    public final void onAdsDismiss() {
        ScreenAdManager manager = this.manager;
        Activity activity = this.activity;
        // The cast assumes the values in loadedAds are AdShowCallback; the result is null when no
        // entry exists for the key.
        AdShowCallback listener = (AdShowCallback) manager.loadedAds.get(this.key);
        // For an activity that is not a j, the dismissal is only forwarded and no manager state is
        // touched.
        if (!(activity instanceof j)) {
            if (listener != null) {
                listener.onAdsDismiss();
            }
        } else {
            // The scope is created on the main dispatcher and stored on the manager, so
            // onAdsShowed and later dismissals reuse the same scope.
            if (manager.scope == null) {
                manager.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            }
            Logger.logDebug("IKInterstitialAd", new IndexedSupplier(15));
            // If the ad is not loaded, not showing, or has no adListener, the dismissal goes to
            // AdDismissCleanupJob together with the screen's callback; the callback is not called
            // directly here. The native full view is shown only when all three hold.
            if (!manager.isLoaded || !manager.isShowing || manager.adListener == null) {
                CoroutineScope scope = manager.scope;
                if (scope != null) {
                    kotlinx.coroutines.BuildersKt.launch(scope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AdDismissCleanupJob(listener, manager, null));
                }
            } else {
                Logger.logDebug("IKInterstitialAd", new IndexedSupplier(16));
                AdTimeoutTask adListener = manager.adListener;
                if (adListener != null) {
                    // In this branch, the screen's callback reaches the close event only through
                    // NativeFullCloseListener, which receives both the manager and that callback.
                    adListener.callback = new NativeFullCloseListener(manager, listener);
                }
                if (adListener != null) {
                    View view = adListener.contentView;
                    if (view != null) {
                        // 0 is View.VISIBLE; the host view is made visible before its contents are
                        // filled in.
                        view.setVisibility(0);
                    }
                    // With no content view there is nothing to populate, so showFallback is taken
                    // instead.
                    if (adListener.contentView == null) {
                        adListener.showFallback();
                    } else {
                        // Inflated with a null parent and attachToRoot false, so the view is not
                        // attached to any parent yet.
                        View customView = LayoutInflater.from(adListener.getContext()).inflate(R.layout.layout_native_full, null, false);
                        // If the layout root is not an IkmWALF, nativeAd becomes null and every
                        // setup step below is skipped. The container, loading and time-view
                        // lookups on contentView still run.
                        if (!(customView instanceof IkmWALF)) {
                            customView = null;
                        }
                        IkmWALF nativeAd = (IkmWALF) customView;
                        if (nativeAd != null) {
                            // Binds the plain variant's views by id inside the inflated layout.
                            // findViewById returns null for an id the layout lacks, so a setter
                            // may receive null.
                            nativeAd.setTitleView((TextView) nativeAd.findViewById(R.id.custom_headline));
                        }
                        if (nativeAd != null) {
                            nativeAd.setBodyView((TextView) nativeAd.findViewById(R.id.custom_body));
                        }
                        if (nativeAd != null) {
                            nativeAd.setCallToActionView((TextView) nativeAd.findViewById(R.id.custom_call_to_action));
                        }
                        if (nativeAd != null) {
                            nativeAd.setIconView((ImageView) nativeAd.findViewById(R.id.custom_app_icon));
                        }
                        if (nativeAd != null) {
                            nativeAd.setMediaView((IkmWidgetMediaView) nativeAd.findViewById(R.id.custom_media));
                        }
                        if (nativeAd != null) {
                            nativeAd.setStoreView((TextView) nativeAd.findViewById(R.id.custom_store));
                        }
                        if (nativeAd != null) {
                            nativeAd.setStarRatingView((TextView) nativeAd.findViewById(R.id.custom_rate));
                        }
                        if (nativeAd != null) {
                            // The Por group binds title, body, call to action, icon and media, but
                            // no store or star-rating view.
                            nativeAd.setTitleViewPor((TextView) nativeAd.findViewById(R.id.custom_headlinePor));
                        }
                        if (nativeAd != null) {
                            nativeAd.setBodyViewPor((TextView) nativeAd.findViewById(R.id.custom_bodyPor));
                        }
                        if (nativeAd != null) {
                            nativeAd.setCallToActionViewPor((TextView) nativeAd.findViewById(R.id.custom_call_to_actionPor));
                        }
                        if (nativeAd != null) {
                            nativeAd.setIconViewPor((ImageView) nativeAd.findViewById(R.id.custom_app_iconPor));
                        }
                        if (nativeAd != null) {
                            nativeAd.setMediaViewPor((IkmWidgetMediaView) nativeAd.findViewById(R.id.custom_mediaPor));
                        }
                        if (nativeAd != null) {
                            // The Por2 group binds the same views as the plain group except the
                            // media view.
                            nativeAd.setTitleViewPor2((TextView) nativeAd.findViewById(R.id.custom_headlinePor2));
                        }
                        if (nativeAd != null) {
                            nativeAd.setBodyViewPor2((TextView) nativeAd.findViewById(R.id.custom_bodyPor2));
                        }
                        if (nativeAd != null) {
                            nativeAd.setCallToActionViewPor2((TextView) nativeAd.findViewById(R.id.custom_call_to_actionPor2));
                        }
                        if (nativeAd != null) {
                            nativeAd.setIconViewPor2((ImageView) nativeAd.findViewById(R.id.custom_app_iconPor2));
                        }
                        if (nativeAd != null) {
                            nativeAd.setStoreViewPor2((TextView) nativeAd.findViewById(R.id.custom_storePor2));
                        }
                        if (nativeAd != null) {
                            nativeAd.setStarRatingViewPor2((TextView) nativeAd.findViewById(R.id.custom_ratePor2));
                        }
                        if (nativeAd != null) {
                            // The Square group binds all seven views of the plain group.
                            nativeAd.setTitleViewSquare((TextView) nativeAd.findViewById(R.id.custom_headlineSquare));
                        }
                        if (nativeAd != null) {
                            nativeAd.setBodyViewSquare((TextView) nativeAd.findViewById(R.id.custom_bodySquare));
                        }
                        if (nativeAd != null) {
                            nativeAd.setCallToActionViewSquare((TextView) nativeAd.findViewById(R.id.custom_call_to_actionSquare));
                        }
                        if (nativeAd != null) {
                            nativeAd.setIconViewSquare((ImageView) nativeAd.findViewById(R.id.custom_app_iconSquare));
                        }
                        if (nativeAd != null) {
                            nativeAd.setMediaViewSquare((IkmWidgetMediaView) nativeAd.findViewById(R.id.custom_mediaSquare));
                        }
                        if (nativeAd != null) {
                            nativeAd.setStoreViewSquare((TextView) nativeAd.findViewById(R.id.custom_storeSquare));
                        }
                        if (nativeAd != null) {
                            nativeAd.setStarRatingViewSquare((TextView) nativeAd.findViewById(R.id.custom_rateSquare));
                        }
                        if (nativeAd != null) {
                            // One container per variant, matching the plain, Por and Square
                            // groups; Por2 has no container of its own.
                            nativeAd.setContainerNor(nativeAd.findViewById(R.id.custom_containerAds));
                        }
                        if (nativeAd != null) {
                            nativeAd.setContainerPor(nativeAd.findViewById(R.id.custom_containerAdsPor));
                        }
                        if (nativeAd != null) {
                            nativeAd.setContainerSquare(nativeAd.findViewById(R.id.custom_containerAdsSquare));
                        }
                        if (nativeAd != null) {
                            // The two animated views come from the Por and Por2 action containers.
                            nativeAd.setCustomAnimateView(nativeAd.findViewById(R.id.custom_actionContainerPor));
                        }
                        if (nativeAd != null) {
                            nativeAd.setCustomAnimateView2(nativeAd.findViewById(R.id.custom_actionContainerPor2));
                        }
                        if (nativeAd != null) {
                            // Media plays unmuted and, when a media view was bound, adjusts its
                            // bounds and is center-cropped.
                            nativeAd.setMute(false);
                        }
                        if (nativeAd != null) {
                            IkmWidgetMediaView mediaView = nativeAd.getMediaView();
                            if (mediaView != null) {
                                mediaView.setMediaAdjustViewBounds(true);
                            }
                        }
                        if (nativeAd != null) {
                            IkmWidgetMediaView mediaView = nativeAd.getMediaView();
                            if (mediaView != null) {
                                mediaView.setMediaScaleType(ImageView.ScaleType.CENTER_CROP);
                            }
                        }
                        if (nativeAd != null) {
                            // initLayout runs after every view and media setting above, so all the
                            // bindings are in place when it is called.
                            IkmWidgetAdLayout.initLayout(nativeAd);
                        }
                        if (nativeAd != null) {
                            Resources resources = adListener.getResources();
                            // Icon rounding uses the sdk_icon_round dimension as a pixel offset,
                            // or 0 when adListener has no Resources.
                            nativeAd.setRoundIconValue(resources != null ? resources.getDimensionPixelOffset(R.dimen.sdk_icon_round) : 0);
                        }
                        // These lookups use contentView, which was checked non-null above, so they
                        // run even when nativeAd is null.
                        IkmWidgetAdView containerAds = adListener.contentView.findViewById(R.id.interAd_containerAds);
                        if (containerAds != null) {
                            containerAds.setEnableShimmer(false);
                        }
                        View loadingAds = adListener.contentView.findViewById(R.id.interAd_loadingAds);
                        if (loadingAds != null) {
                            // The loading view inside the content is made visible (0 is VISIBLE)
                            // before the ad is handed over.
                            loadingAds.setVisibility(0);
                        }
                        TextView timeAdText = (TextView) adListener.contentView.findViewById(R.id.interAd_timeAdText);
                        ImageView timeAdImage = (ImageView) adListener.contentView.findViewById(R.id.interAd_timeAdImage);
                        // The ad is handed over only when both the widget and the container exist.
                        // The holder bundles the content view with the time text and image, and
                        // the placement tag "ik_native_ct_it_05" is passed as is.
                        if (nativeAd != null && containerAds != null) {
                            NativeAdViewHolder holder = new NativeAdViewHolder(adListener.contentView, timeAdText, timeAdImage);
                            AdController adController = containerAds.adController;
                            if (adController != null) {
                                adController.showNativeAd(nativeAd, "ik_native_ct_it_05", holder);
                            }
                        }
                        // NativeAdLoadCoroutine is launched with an empty context in the scope
                        // obtained from adListener. It starts even when the container or
                        // controller was missing and no ad was handed over.
                        kotlinx.coroutines.BuildersKt.launch(r0.g(adListener), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NativeAdLoadCoroutine(adListener, null));
                    }
                }
            }
        }
    }

    @Override
    public final void onAdsShowFail(IKAdError error) {
        // Show failures and timeouts are only forwarded to the stored callback; no manager state
        // changes.
        AdShowCallback listener = (AdShowCallback) manager.loadedAds.get(key);
        if (listener != null) {
            listener.onAdsShowFail(error);
        }
    }

    @Override
    public final void onAdsShowTimeout() {
        AdShowCallback listener = (AdShowCallback) manager.loadedAds.get(key);
        if (listener != null) {
            listener.onAdsShowTimeout();
        }
    }

    @Override
    public final void onAdsShowed() {
        // The stored callback hears about the show before the activity check and the manager work
        // below.
        AdShowCallback listener = (AdShowCallback) manager.loadedAds.get(key);
        if (listener != null) {
            listener.onAdsShowed();
        }
        ScreenAdManager manager = this.manager;
        String screenName = this.screenName;
        Activity activity = this.activity;
        // For an activity that is not a j, the method stops after the forward and a debug log.
        if (!(activity instanceof j)) {
            Logger.logDebug("IKInterstitialAd", new IndexedSupplier(11));
            return;
        }
        Logger.logDebug("IKInterstitialAd", new IndexedSupplier(12));
        // When canLoad is false, no routine is launched and the scope is not created.
        if (!manager.canLoad) {
            Logger.logDebug("IKInterstitialAd", new IndexedSupplier(13));
            return;
        }
        if (manager.scope == null) {
            manager.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        }
        Logger.logDebug("IKInterstitialAd", new IndexedSupplier(14));
        CoroutineScope scope = manager.scope;
        if (scope != null) {
            // Unlike the dismissal work, ShowActivityRoutine runs on Dispatchers.Default, in a
            // context that n0.f builds from c0.d() and that dispatcher. It is wrapped in
            // ScopedBlockLambda.
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            kotlinx.coroutines.BuildersKt.launch(scope, n0.f(c0.d(), dispatcher), kotlinx.coroutines.CoroutineStart.DEFAULT, new ScopedBlockLambda(new ShowActivityRoutine(screenName, manager, activity, null), null));
        }
    }
}
