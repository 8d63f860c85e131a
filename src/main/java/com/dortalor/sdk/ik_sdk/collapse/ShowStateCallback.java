/*
 * Writes the outcome of a show into stateSetter and relays each event to a DelegatingAdListener
 * under a different method name: show fail to onAdShowFail, show success to onAdShown, show ready
 * to onAdStarted, load fail to onAdHideFail and load ready to onAdHidden. Unlike
 * AdShowStateWrapper, whose ShowStateForwarder drops load failures, here the load failure does
 * reach the delegate.
 */
package com.dortalor.sdk.ik_sdk.collapse;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;

/**
 * Completes the show state with {@code true} on show success and with
 * {@code false} on load failure, and forwards every callback to the delegate.
 */
public final class ShowStateCallback implements AdEventListener4 {

    /**
     * Cast to com.ralrono.cu.r on each write, so it must be of that type at run time or the two
     * writing methods throw ClassCastException.
     */
    public final com.ralrono.cu.q stateSetter;
    public final DelegatingAdListener delegate;

    public ShowStateCallback(com.ralrono.cu.q stateSetter, DelegatingAdListener delegate) {
        this.stateSetter = stateSetter;
        this.delegate = delegate;
    }

    @Override
    public void onShowFail(IKAdError error, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        delegate.onAdShowFail(error, scriptName, adNetworkName);
    }

    @Override
    public void onShowSuccess(IKSdkBaseLoadedAd adData, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adData, "adData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        ((com.ralrono.cu.r) stateSetter).Q(Boolean.TRUE);
        // TRUE has already been written, so the state is set before onAdShown runs and stays set
        // even if it throws.
        delegate.onAdShown(adData, scriptName, adNetworkName);
    }

    @Override
    public void onShowReady(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        delegate.onAdStarted(scriptName, adNetworkName);
    }

    @Override
    public void onLoadFail(IKAdError error, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        ((com.ralrono.cu.r) stateSetter).Q(Boolean.FALSE);
        // FALSE is written first and the failure is then passed on as onAdHideFail, so a load
        // failure both sets the state and reaches the delegate.
        delegate.onAdHideFail(error, scriptName, adNetworkName);
    }

    @Override
    public void onLoadReady(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        delegate.onAdHidden(scriptName, adNetworkName);
    }
}
