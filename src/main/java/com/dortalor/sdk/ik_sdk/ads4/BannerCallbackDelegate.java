/*
 * Relays five ad events to a BannerCallbackForwarder with unchanged arguments. On two of them it
 * first reports a Boolean to loadResult: TRUE when the ad becomes ready, and FALSE when showing
 * fails. Load failures, clicks and closes reach only the forwarder, so loadResult receives nothing
 * on those paths. Every method runs Intrinsics null checks first, which throw before any reporting
 * or forwarding happens.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import kotlin.jvm.internal.Intrinsics;

public final class BannerCallbackDelegate implements AdEventListener4 {

    /**
     * Typed as com.ralrono.cu.q but cast to com.ralrono.cu.r at each use, so an object that is not
     * an r throws ClassCastException at the first ready or show-fail event.
     */
    public final com.ralrono.cu.q loadResult;
    public final BannerCallbackForwarder forwarder;

    public BannerCallbackDelegate(com.ralrono.cu.q loadResult, BannerCallbackForwarder bannerCallbackForwarder) {
        this.loadResult = loadResult;
        this.forwarder = bannerCallbackForwarder;
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdEventListener4
    public final void onAdLoadFail(IKAdError error, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        // A load failure is only forwarded; loadResult is left untouched here.
        this.forwarder.onAdLoadFail(error, scriptName, adNetworkName);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdEventListener4
    public final void onAdReady(IKSdkBaseLoadedAd adData, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(adData, "adData");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        ((com.ralrono.cu.r) this.loadResult).Q(Boolean.TRUE);
        // TRUE has already been passed to loadResult at this point, so an exception thrown by the
        // forwarder cannot undo or prevent that report.
        this.forwarder.onAdReady(adData, scriptName, adNetworkName);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdEventListener4
    public final void onAdClicked(String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.forwarder.onAdClicked(scriptName, adNetworkName);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdEventListener4
    public final void onAdShowFail(IKAdError error, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        ((com.ralrono.cu.r) this.loadResult).Q(Boolean.FALSE);
        // FALSE is reported before forwarding, for the same reason as in onAdReady.
        this.forwarder.onAdShowFail(error, scriptName, adNetworkName);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdEventListener4
    public final void onAdClosed(String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        // Closing the ad reports nothing to loadResult.
        this.forwarder.onAdClosed(scriptName, adNetworkName);
    }
}
