/*
 * Wraps a show listener so that the outcome of a show attempt is written into stateSetter before
 * the event moves on to the ShowStateForwarder. Show success writes TRUE and load failure writes
 * FALSE; the other three events only pass through. Because the forwarder drops onLoadFail, a load
 * failure ends in this wrapper's state write and goes no further than the forwarder.
 */
package com.dortalor.sdk.ik_sdk.collapse;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;

/**
 * Completes the show state with {@code true} on {@code onShowSuccess} and
 * with {@code false} on {@code onLoadFail}; every callback is also forwarded
 * to the {@link ShowStateForwarder}.
 */
public final class AdShowStateWrapper implements AdEventListener4 {

    /**
     * Cast to com.ralrono.cu.r on each write, so the object given must be of that type at run time
     * or onShowSuccess and onLoadFail throw ClassCastException.
     */
    public final com.ralrono.cu.q stateSetter;
    public final ShowStateForwarder delegate;

    public AdShowStateWrapper(com.ralrono.cu.q stateSetter, ShowStateForwarder delegate) {
        this.stateSetter = stateSetter;
        this.delegate = delegate;
    }

    @Override
    public void onShowFail(IKAdError error, String scriptName, String adNetworkName) {
        // Each checkNotNullParameter throws on a null argument, so a null stops the call before
        // anything is forwarded or written.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        delegate.onShowFail(error, scriptName, adNetworkName);
    }

    @Override
    public void onShowSuccess(IKSdkBaseLoadedAd adData, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adData, "adData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        ((com.ralrono.cu.r) stateSetter).Q(Boolean.TRUE);
        // The state was written just above, before forwarding, so it is already TRUE when the
        // delegate runs and stays TRUE even if the delegate throws.
        delegate.onShowSuccess(adData, scriptName, adNetworkName);
    }

    @Override
    public void onShowReady(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        delegate.onShowReady(scriptName, adNetworkName);
    }

    @Override
    public void onLoadFail(IKAdError error, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        ((com.ralrono.cu.r) stateSetter).Q(Boolean.FALSE);
        // FALSE is written before forwarding; the forwarder then ignores this event, so nothing
        // beyond it sees the load failure.
        delegate.onLoadFail(error, scriptName, adNetworkName);
    }

    @Override
    public void onLoadReady(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        delegate.onLoadReady(scriptName, adNetworkName);
    }
}
