/*
 * Ends the banner collapse chain by handing ad events to an AdShowCallback. Load failures,
 * readiness, clicks and closes go straight to the listener, and readiness is also logged. A show
 * failure is logged and then passed, together with the listener, to
 * AdLoadHost.instance.handleShowFailure instead of calling the listener directly, so what the
 * listener receives on a show failure is decided by that host.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import com.dortalor.sdk.ik_sdk.widget.AdShowCallback;
import kotlin.jvm.internal.Intrinsics;

public final class BannerCollapseCallback implements AdEventListener4 {
    /**
     * This is the only state the class keeps. It is used for every event and also handed to
     * AdLoadHost on a show failure.
     */
    public final AdShowCallback listener;

    public BannerCollapseCallback(AdShowCallback adShowCallback, String placement, IKSdkProdWidgetDetailDto iKSdkProdWidgetDetailDto) {
        this.listener = adShowCallback;
    }

    /**
     * These builders are called only from the logging lambdas, so the text is made only when a
     * lambda runs.
     */
    public static final String onAdReadyMessage() {
        return "showAdsCollapse_ onAdReady";
    }

    /**
     * The error is appended through its toString; checkNotNullParameter has already rejected null.
     */
    public static final String onAdShowFailMessage(IKAdError e) {
        return "showAdsCollapse_ onAdShowFail_ " + e;
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdEventListener4
    public final void onAdLoadFail(IKAdError error, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.listener.onAdLoadFail(error, scriptName, adNetworkName);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdEventListener4
    public final void onAdReady(IKSdkBaseLoadedAd adData, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(adData, "adData");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        // The tag differs from the "BannerController" tag used by the load callbacks, so collapse
        // events appear separately in logs.
        Logger.logDebug("IKBannerCollapseC", () -> onAdReadyMessage());
        this.listener.onAdReady(adData, scriptName, adNetworkName);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdEventListener4
    public final void onAdClicked(String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.listener.onAdClicked(scriptName, adNetworkName);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdEventListener4
    public final void onAdShowFail(IKAdError error, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        Logger.logDebug("IKBannerCollapseC", () -> onAdShowFailMessage(error));
        // The listener is passed along for the host to use; this method itself never calls
        // listener.onAdShowFail.
        AdLoadHost.instance.handleShowFailure(error, this.listener);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdEventListener4
    public final void onAdClosed(String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        // Close events are forwarded without logging.
        this.listener.onAdClosed(scriptName, adNetworkName);
    }
}
