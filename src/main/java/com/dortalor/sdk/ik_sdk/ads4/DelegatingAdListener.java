/*
 * Passes AdEventListener4 events straight to a required delegate, with unchanged arguments. The
 * exception is onAdShowFail, which only checks its parameters and forwards nothing. Every method
 * runs the Kotlin null checks first, so a null argument throws before the delegate is reached.
 * Unlike the listeners in this package that accept a nullable delegate, this one calls the
 * delegate without a null guard.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;

public final class DelegatingAdListener implements AdEventListener4 {

    /**
     * Never checked for null. If it is null, the first forwarded event throws a
     * NullPointerException.
     */
    public final AdEventListener4 delegate;

    public DelegatingAdListener(AdEventListener4 delegate) {
        this.delegate = delegate;
    }

    /**
     * Load failures are passed on as they arrive.
     */
    @Override
    public void onAdLoadFail(IKAdError error, String scriptName,
                             String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdLoadFail(error, scriptName, adNetworkName);
    }

    @Override
    public void onAdReady(IKSdkBaseLoadedAd adData, String scriptName,
                          String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adData, "adData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdReady(adData, scriptName, adNetworkName);
    }

    @Override
    public void onAdClicked(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdClicked(scriptName, adNetworkName);
    }

    /**
     * Show failures end here. After the checks the method returns without calling the delegate, so
     * the delegate's onAdShowFail is not reached through this listener.
     */
    @Override
    public void onAdShowFail(IKAdError error, String scriptName,
                             String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
    }

    /**
     * A close is forwarded unchanged.
     */
    @Override
    public void onAdClosed(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdClosed(scriptName, adNetworkName);
    }
}
