/*
 * Sits in front of a ForwardingAdCallback and calls Q on loadResult with TRUE in onAdReady or
 * FALSE in onAdFailed before that event is forwarded. onAdError, onAdRequest and onAdClosed pass
 * straight through and never touch loadResult, so an onAdError alone leaves it unset. Each method
 * checks its parameters for null before doing anything else.
 */
package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;

/**
 * Forwards every event and records whether the ad became ready (true) or failed (false).
 */
public final class FlaggedAdCallback implements AdEventListener4 {

    /**
     * Declared as cu.q but cast to cu.r on every use, so the object passed in must also be a cu.r,
     * or onAdReady and onAdFailed throw ClassCastException before forwarding.
     */
    public final com.ralrono.cu.q loadResult;

    public final ForwardingAdCallback delegate;

    public FlaggedAdCallback(com.ralrono.cu.q loadResult, ForwardingAdCallback delegate) {
        this.loadResult = loadResult;
        this.delegate = delegate;
    }

    @Override
    public final void onAdError(IKAdError error, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdError(error, scriptName, adNetworkName);
    }

    @Override
    public final void onAdReady(IKSdkBaseLoadedAd adData, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adData, "adData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        ((com.ralrono.cu.r) this.loadResult).Q(Boolean.TRUE);
        this.delegate.onAdReady(adData, scriptName, adNetworkName);
    }

    @Override
    public final void onAdRequest(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdRequest(scriptName, adNetworkName);
    }

    @Override
    public final void onAdFailed(IKAdError error, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        ((com.ralrono.cu.r) this.loadResult).Q(Boolean.FALSE);
        this.delegate.onAdFailed(error, scriptName, adNetworkName);
    }

    @Override
    public final void onAdClosed(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdClosed(scriptName, adNetworkName);
    }
}
