/*
 * Shows a native ad for one placement and reports the outcome to an AdDisplayListener and to the
 * controller's analytics. onLoaded calls prepareShow, then the controller's instance method showAd
 * with the NATIVE format, a success continuation, a failure continuation and a trailing null.
 * Success tracks the show, tells the listener and passes the widget detail to onWidgetShown.
 * Failure goes into onShowFailed, which notifies the listener before tracking. Labels come from
 * the ad priority through getShowValue, and ids fall back from the stored ad's uuid to
 * fallbackUuid to "unknown", read when each event arrives.
 */
package com.dortalor.sdk.ik_sdk.widget;

import com.dortalor.android.sdk.data.dto.AdScriptName;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;

/**
 * Show-time callback for native ads.
 *
 * Differs from [AdShowCallback] by showing the ad with the [IKAdFormat.NATIVE] format and by
 * handing the widget detail back to the controller once the ad was shown.
 */
public final class NativeAdShowCallback implements AdEventListener4 {

    public final AdController manager;
    public final String placement;
    /**
     * Receives show, show-fail and click notifications; impressions never reach it.
     */
    public final AdDisplayListener callback;
    /**
     * Passed to onWidgetShown only when the show succeeds.
     */
    public final IKSdkProdWidgetDetailDto widgetDetail;

    public NativeAdShowCallback(AdController manager,
                                String placement,
                                AdDisplayListener callback,
                                IKSdkProdWidgetDetailDto widgetDetail) {
        this.manager = manager;
        this.placement = placement;
        this.callback = callback;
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
        // prepareShow comes before showAd for every delivered ad.
        manager.prepareShow();
        // Unlike the other show callbacks, this uses the instance showAd with an explicit
        // IKAdFormat.NATIVE, and the final argument is passed as null.
        manager.showAd(
                adData,
                IKAdFormat.NATIVE,
                () -> {
                    // For example, a stored ad with priority 2 and uuid "x" tracks
                    // getShowValue(2), 2 and "x". With no stored ad, both priority arguments are 0
                    // and the id comes from fallbackUuid or "unknown".
                    manager.analytics.trackShowed(
                            adNetworkName,
                            placement,
                            AdScriptName.INSTANCE.getShowValue(
                                    manager.loadedAd == null ? 0 : manager.loadedAd.getAdPriority()
                            ),
                            manager.loadedAd == null ? 0 : manager.loadedAd.getAdPriority(),
                            manager.loadedAd != null && manager.loadedAd.getUuid() != null ? manager.loadedAd.getUuid() : manager.fallbackUuid != null ? manager.fallbackUuid : "unknown"
                    );
                    callback.onAdShowed();
                    // Runs after the listener is told, the same order as the banner flow.
                    manager.onWidgetShown(widgetDetail);
                    return kotlin.Unit.INSTANCE;
                },
                error -> {
                    // Errors from showAd share onShowFailed with errors reported directly by the
                    // pipeline.
                    onShowFailed(error, scriptName, adNetworkName);
                    return kotlin.Unit.INSTANCE;
                },
                null
        );
    }

    @Override
    public final void onClicked(String scriptName, String adNetworkName) {
        // The listener is called first, then the click is tracked.
        callback.onAdClick();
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
    public final void onShowFailed(IKAdError error,
                                   String scriptName,
                                   String adNetworkName) {
        // The listener is notified before trackShowFail, the reverse of AdShowCallback, so an
        // exception thrown while tracking cannot keep the failure from reaching the listener.
        callback.onAdShowFail(error);
        manager.analytics.trackShowFail(
                adNetworkName,
                placement,
                AdScriptName.INSTANCE.getShowValue(
                        manager.loadedAd == null ? 0 : manager.loadedAd.getAdPriority()
                ),
                error
        );
    }

    @Override
    public final void onImpression(String scriptName, String adNetworkName) {
        // Impressions are only tracked, with the same priority label and uuid fallback as clicks.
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
