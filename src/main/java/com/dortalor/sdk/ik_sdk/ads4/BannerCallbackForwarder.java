/*
 * Passes events from one AdEventListener4 to another. It checks each of the five events for null
 * arguments and then hands them to the BannerCollapseCallback given at construction, with the same
 * arguments in the same order. It keeps no state and adds no logging or result reporting, and
 * BannerCallbackDelegate takes one of these as its forwarder.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import kotlin.jvm.internal.Intrinsics;

public final class BannerCallbackForwarder implements AdEventListener4 {

    /**
     * Receives every event. It is set once and never null-checked, so constructing with null makes
     * the first event throw NullPointerException.
     */
    public final BannerCollapseCallback collapseCallback;

    public BannerCallbackForwarder(BannerCollapseCallback bannerCollapseCallback) {
        this.collapseCallback = bannerCollapseCallback;
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdEventListener4
    public final void onAdLoadFail(IKAdError error, String scriptName, String adNetworkName) {
        // checkNotNullParameter throws as soon as an argument declared non-null arrives as null,
        // so the collapse callback is never called with null arguments.
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.collapseCallback.onAdLoadFail(error, scriptName, adNetworkName);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdEventListener4
    public final void onAdReady(IKSdkBaseLoadedAd adData, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(adData, "adData");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        // On the collapse side this event is logged and then passed on to its AdShowCallback.
        this.collapseCallback.onAdReady(adData, scriptName, adNetworkName);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdEventListener4
    public final void onAdClicked(String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.collapseCallback.onAdClicked(scriptName, adNetworkName);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdEventListener4
    public final void onAdShowFail(IKAdError error, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        // A show failure is not given straight to that callback's listener; BannerCollapseCallback
        // routes it through AdLoadHost.instance.handleShowFailure.
        this.collapseCallback.onAdShowFail(error, scriptName, adNetworkName);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdEventListener4
    public final void onAdClosed(String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        // Close events go through with no extra handling at any step of this chain.
        this.collapseCallback.onAdClosed(scriptName, adNetworkName);
    }
}
