/*
 * Wraps another AdEventListener4 and passes error, ready, click and impression events straight to
 * it with unchanged arguments. Each method first rejects null arguments. Show failures are
 * validated but stop in this class.
 */
package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardingAdCallback implements AdEventListener4 {

    /**
     * Four methods call it without a null check, so a null delegate throws on the first forwarded
     * event.
     */
    public final AdEventListener4 delegate;

    public ForwardingAdCallback(AdEventListener4 adEventListener4) {
        this.delegate = adEventListener4;
    }

    @Override
    public final void onAdError(IKAdError error, String scriptName, String adNetworkName) {
        // Checks run in parameter order. The first null argument throws and the delegate is not
        // called.
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdError(error, scriptName, adNetworkName);
    }

    @Override
    public final void onAdReady(IKSdkBaseLoadedAd adData, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(adData, "adData");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdReady(adData, scriptName, adNetworkName);
    }

    @Override
    public final void onAdClick(String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdClick(scriptName, adNetworkName);
    }

    @Override
    public final void onAdShowFail(IKAdError error, String scriptName, String adNetworkName) {
        // Show failures are not forwarded to the delegate.
        Intrinsics.checkNotNullParameter(error, "error");
        // Validation still applies here, so a null argument throws even though nothing is
        // forwarded.
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
    }

    @Override
    public final void onAdImpression(String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdImpression(scriptName, adNetworkName);
    }
}
