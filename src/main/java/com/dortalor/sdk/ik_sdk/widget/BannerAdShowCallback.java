/*
 * Shows a banner ad once it is delivered to onLoaded: it calls prepareShow and passes the ad to
 * AdController.showLoadedAd. On success the pending slot is completed with the ad, the show is
 * tracked, the AdInteractionCallback is told, and the widget detail goes back to the controller.
 * On a show failure the slot is completed with null, so whatever waits on it is released either
 * way. Unlike AdShowCallback, controller state is read through the static accessors loadedAdOf and
 * fallbackUuidOf, and analytics labels are built from scriptName rather than from ad priority.
 * Clicks reach the listener; show failures and impressions are only tracked.
 */
package com.dortalor.sdk.ik_sdk.widget;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.app.callbacks2.AdInteractionCallback;

/**
 * Show-time callback for banner ads.
 *
 * Completes the pending slot with the shown ad, or with `null` when showing fails, and hands
 * the widget detail back to the controller once the ad was shown.
 */
public final class BannerAdShowCallback implements AdEventListener4 {

    public final AdController manager;
    /**
     * Set once by the creator and never replaced. At runtime it must be a com.ralrono.cu.r,
     * because every completion below casts to that type.
     */
    public final com.ralrono.cu.q slot;
    public final String placement;
    public final AdInteractionCallback listener;
    /**
     * Given back to the controller through notifyWidgetShown only after a successful show.
     */
    public final IKSdkProdWidgetDetailDto widgetDetail;

    public BannerAdShowCallback(AdController manager,
                                com.ralrono.cu.q slot,
                                String placement,
                                AdInteractionCallback listener,
                                IKSdkProdWidgetDetailDto widgetDetail) {
        this.manager = manager;
        this.slot = slot;
        this.placement = placement;
        this.listener = listener;
        this.widgetDetail = widgetDetail;
    }

    @Override
    public final void onLoadFailed(IKAdError error,
                                   String scriptName,
                                   String adNetworkName) {
        // Load failures are ignored on this listener.
    }

    @Override
    public final void onLoaded(IKSdkBaseLoadedAd adData,
                               String scriptName,
                               String adNetworkName) {
        // Runs for every delivered ad, before the show is attempted.
        manager.prepareShow();
        // On success the slot is completed with adData before tracking and listener notification.
        // On error it is completed with null. The slot is cast to com.ralrono.cu.r, and any other
        // implementation throws ClassCastException.
        AdController.showLoadedAd(
                manager,
                adData,
                () -> {
                    ((com.ralrono.cu.r) slot).Q(adData);
                    // The label comes from com.ralrono.kk.a.m with a fixed prefix and scriptName,
                    // not from getShowValue. Priority still falls back to 0, and the id falls back
                    // to fallbackUuid and then "unknown" when no ad or uuid is stored.
                    manager.getAnalytics().trackShowed(
                            adNetworkName,
                            placement,
                            com.ralrono.kk.a.m("bnClC1Bn_", scriptName),
                            AdController.loadedAdOf(manager) == null ? 0 : AdController.loadedAdOf(manager).getAdPriority(),
                            AdController.loadedAdOf(manager) != null && AdController.loadedAdOf(manager).getUuid() != null ? AdController.loadedAdOf(manager).getUuid() : AdController.fallbackUuidOf(manager) != null ? AdController.fallbackUuidOf(manager) : "unknown"
                    );
                    listener.onAdShowed();
                    // Runs last, so the controller receives the widget detail only after tracking
                    // and the listener call have completed.
                    AdController.notifyWidgetShown(manager, widgetDetail);
                    return kotlin.Unit.INSTANCE;
                },
                error -> {
                    ((com.ralrono.cu.r) slot).Q(null);
                    // Records the failure under the same scriptName-based label that a directly
                    // reported show failure uses.
                    onShowFailed(error, scriptName, adNetworkName);
                    return kotlin.Unit.INSTANCE;
                }
        );
    }

    @Override
    public final void onClicked(String scriptName, String adNetworkName) {
        listener.onAdClick();
        // Clicks and impressions use a different prefix from the showed and show-fail labels. The
        // prefix is joined with String.concat, which throws NullPointerException for a null
        // scriptName.
        manager.getAnalytics().trackClick(
                adNetworkName,
                placement,
                "bnClC1_bn_".concat(scriptName),
                AdController.loadedAdOf(manager) != null && AdController.loadedAdOf(manager).getUuid() != null ? AdController.loadedAdOf(manager).getUuid() : AdController.fallbackUuidOf(manager) != null ? AdController.fallbackUuidOf(manager) : "unknown"

        );
    }

    /**
     * Reached directly from the ad pipeline or through showLoadedAd's failure continuation. In
     * both cases the slot gets null before tracking, and the listener receives no call.
     */
    @Override
    public final void onShowFailed(IKAdError error,
                                   String scriptName,
                                   String adNetworkName) {
        ((com.ralrono.cu.r) slot).Q(null);
        manager.getAnalytics().trackShowFail(
                adNetworkName,
                placement,
                "bnClC1Bn_".concat(scriptName),
                error
        );
    }

    @Override
    public final void onImpression(String scriptName, String adNetworkName) {
        // Tracking only, with the click prefix and the same uuid fallback chain.
        manager.getAnalytics().trackImpression(
                adNetworkName,
                placement,
                "bnClC1_bn_".concat(scriptName),
                AdController.loadedAdOf(manager) != null && AdController.loadedAdOf(manager).getUuid() != null ? AdController.loadedAdOf(manager).getUuid() : AdController.fallbackUuidOf(manager) != null ? AdController.fallbackUuidOf(manager) : "unknown"
        );
    }
}
