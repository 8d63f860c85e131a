/*
 * Passes onAdError, onAdReady, onAdRequest and onAdClosed to the wrapped listener with the same
 * arguments, while onAdFailed ends after its checks. Every method first checks its parameters for
 * null, so a null argument throws before anything is forwarded. Because onAdError still goes
 * through, a delegate here hears about errors only through that method and never through
 * onAdFailed.
 */
package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;

/**
 * Forwards all events except {@link #onAdFailed}, which is swallowed.
 */
public final class DelegatingAdCallback implements AdEventListener4 {

    /**
     * Not null-checked in the constructor, so a null delegate fails only when a forwarding method
     * runs; onAdFailed would still complete without touching it.
     */
    public final AdEventListener4 delegate;

    public DelegatingAdCallback(AdEventListener4 delegate) {
        this.delegate = delegate;
    }

    /**
     * Still forwarded even though onAdFailed is not, so error reports reach the delegate by this
     * route only.
     */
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
        this.delegate.onAdReady(adData, scriptName, adNetworkName);
    }

    @Override
    public final void onAdRequest(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdRequest(scriptName, adNetworkName);
    }

    /**
     * The checks still throw on null arguments, but valid ones produce no effect at all; a caller
     * waiting on the delegate's onAdFailed is never notified through this wrapper.
     */
    @Override
    public final void onAdFailed(IKAdError error, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
    }

    @Override
    public final void onAdClosed(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdClosed(scriptName, adNetworkName);
    }
}
