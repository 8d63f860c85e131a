/*
 * Forwards AdEventListener4 events to a fixed delegate after checking that every non-null
 * parameter is present. onAdShowFail, onAdShown, onAdStarted and onAdHidden pass through
 * unchanged. onAdHideFail only runs its checks and forwards nothing, so hide failures end here.
 * Nothing is logged and no show bookkeeping is done.
 */
package com.dortalor.sdk.ik_sdk.collapse;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;

public final class DelegatingAdListener implements AdEventListener4 {

    /**
     * Set once in the constructor and used without a null check, so a null delegate makes each
     * forwarding handler throw NullPointerException.
     */
    public final AdEventListener4 delegate;

    public DelegatingAdListener(AdEventListener4 adEventListener) {
        this.delegate = adEventListener;
    }

    @Override
    public void onAdShowFail(IKAdError error, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        delegate.onAdShowFail(error, scriptName, adNetworkName);
    }

    @Override
    public void onAdShown(IKSdkBaseLoadedAd adData, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adData, "adData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        // Events are forwarded on the caller's thread and in the order they arrive. No state is
        // kept between them.
        delegate.onAdShown(adData, scriptName, adNetworkName);
    }

    @Override
    public void onAdStarted(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        delegate.onAdStarted(scriptName, adNetworkName);
    }

    /**
     * Wrapping a listener in this class stops its onAdHideFail from being called through this
     * path. Any other handling of hide failures must happen elsewhere.
     */
    @Override
    public void onAdHideFail(IKAdError error, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        // A null argument still throws here, even though nothing is forwarded.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
    }

    @Override
    public void onAdHidden(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        delegate.onAdHidden(scriptName, adNetworkName);
    }
}
