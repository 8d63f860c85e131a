/*
 * Receives load, show, click and impression events for one placement. Each event becomes an
 * analytics call on the shared controller and, where it applies, a call to the
 * AdInteractionCallback. onLoaded is where showing starts: it calls prepareShow, then passes the
 * ad to AdController.showLoadedAd with a success continuation and a failure continuation. The
 * failure continuation goes into onShowFailed, so a show error from showLoadedAd and one reported
 * directly to this listener are tracked and forwarded the same way. Every analytics call reads the
 * controller's loadedAd and fallbackUuid when the event arrives, not when this callback was built.
 */
package com.dortalor.sdk.ik_sdk.widget;

import com.dortalor.android.sdk.data.dto.AdScriptName;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.app.callbacks2.AdInteractionCallback;

/**
 * Bridges the show/click/impression pipeline to the [AdInteractionCallback] listener.
 */
public final class AdShowCallback implements AdEventListener4 {

    /**
     * Shared controller whose analytics, loadedAd and fallbackUuid are read on every event, so
     * values it changes between show and click appear in the tracked data.
     */
    public final AdController manager;
    /**
     * Placement key passed unchanged to every analytics call.
     */
    public final String placement;
    public final AdInteractionCallback listener;

    public AdShowCallback(AdController manager,
                          String placement,
                          AdInteractionCallback listener) {
        this.manager = manager;
        this.placement = placement;
        this.listener = listener;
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
        // prepareShow runs for every delivered ad before showLoadedAd, including ads that then
        // fail to show.
        manager.prepareShow();
        AdController.showLoadedAd(
                manager,
                adData,
                () -> {
                    // With no stored ad, priority falls back to 0, so getShowValue(0) and 0 are
                    // tracked. The id falls back from the ad's uuid to the controller's
                    // fallbackUuid and then to "unknown"; for example, a stored ad with a null
                    // uuid and fallbackUuid "abc" tracks "abc".
                    manager.analytics.trackShowed(
                            adNetworkName,
                            placement,
                            AdScriptName.INSTANCE.getShowValue(
                                    manager.loadedAd == null ? 0 : manager.loadedAd.getAdPriority()
                            ),
                            manager.loadedAd == null ? 0 : manager.loadedAd.getAdPriority(),
                            manager.loadedAd != null && manager.loadedAd.getUuid() != null ? manager.loadedAd.getUuid() : manager.fallbackUuid != null ? manager.fallbackUuid : "unknown"
                    );
                    // The listener is told only after trackShowed returns.
                    listener.onAdShowed();
                    // The continuations are Kotlin function types, so each must return
                    // Unit.INSTANCE.
                    return kotlin.Unit.INSTANCE;
                },
                error -> {
                    // Routing through onShowFailed gives show errors a single path for tracking
                    // and listener notification.
                    onShowFailed(error, scriptName, adNetworkName);
                    return kotlin.Unit.INSTANCE;
                }
        );
    }

    @Override
    public final void onShowFailed(IKAdError error,
                                   String scriptName,
                                   String adNetworkName) {
        // Show failures are tracked without an id: only network, placement, the priority-derived
        // label and the error.
        manager.analytics.trackShowFail(
                adNetworkName,
                placement,
                AdScriptName.INSTANCE.getShowValue(
                        manager.loadedAd == null ? 0 : manager.loadedAd.getAdPriority()
                ),
                error
        );
        listener.onAdShowFail(error);
    }

    @Override
    public final void onClicked(String scriptName, String adNetworkName) {
        // The listener is notified before trackClick, the reverse of the showed path.
        listener.onAdClick();
        manager.analytics.trackClick(
                adNetworkName,
                placement,
                AdScriptName.INSTANCE.getShowValue(
                        manager.loadedAd == null ? 0 : manager.loadedAd.getAdPriority()
                ),
                manager.loadedAd != null && manager.loadedAd.getUuid() != null ? manager.loadedAd.getUuid() : manager.fallbackUuid != null ? manager.fallbackUuid : "unknown"

        );
    }

    @Override
    public final void onImpression(String scriptName, String adNetworkName) {
        // Impressions are only tracked; the listener gets no call for them.
        manager.analytics.trackImpression(
                adNetworkName,
                placement,
                AdScriptName.INSTANCE.getShowValue(
                        manager.loadedAd == null ? 0 : manager.loadedAd.getAdPriority()
                ),
                manager.loadedAd != null && manager.loadedAd.getUuid() != null ? manager.loadedAd.getUuid() : manager.fallbackUuid != null ? manager.fallbackUuid : "unknown"
        );
    }
}
