/*
 * Passes show events to a PassThroughShowCallback and records two of them in a shared
 * loading-state object. onAdShown calls Q with TRUE and onAdHideFail calls Q with FALSE, each
 * before the delegate is told. onAdShowFail, onAdStarted and onAdHidden only forward. Both the
 * state object and the delegate are used without null checks.
 */
package com.dortalor.sdk.ik_sdk.collapse;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;

public final class LoadingStateAdListener implements AdEventListener4 {
    /**
     * Declared as com.ralrono.cu.q, but each use casts it to com.ralrono.cu.r.
     */
    public final com.ralrono.cu.q loadingState;
    public final PassThroughShowCallback delegate;

    public LoadingStateAdListener(com.ralrono.cu.q loadingState, PassThroughShowCallback delegate) {
        this.loadingState = loadingState;
        this.delegate = delegate;
    }

    @Override
    public void onAdShowFail(IKAdError error, String scriptName, String networkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        // The check reports the name adNetworkName, not networkName, so a null third argument is
        // reported under that name.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkName, "adNetworkName");
        delegate.onAdShowFail(error, scriptName, networkName);
    }

    /**
     * Marks the loading state TRUE before notifying the delegate. loadingState must be a
     * com.ralrono.cu.r, or the cast throws ClassCastException.
     */
    @Override
    public void onAdShown(IKSdkBaseLoadedAd data, String scriptName, String networkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "adData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkName, "adNetworkName");

        ((com.ralrono.cu.r) (loadingState)).Q(Boolean.TRUE);
        delegate.onAdShown(data, scriptName, networkName);
    }

    @Override
    public void onAdStarted(String scriptName, String networkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkName, "adNetworkName");
        // Started events forward without touching loadingState.
        delegate.onAdStarted(scriptName, networkName);
    }

    @Override
    public void onAdHideFail(IKAdError error, String scriptName, String networkName) {
        // The state update runs before the delegate, so a ClassCastException from the cast stops
        // the delegate from hearing of the failure.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkName, "adNetworkName");
        ((com.ralrono.cu.r) (loadingState)).Q(Boolean.FALSE);
        delegate.onAdHideFail(error, scriptName, networkName);
    }

    @Override
    public void onAdHidden(String scriptName, String networkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkName, "adNetworkName");
        // Hidden events leave loadingState as it is, so it keeps whatever onAdShown or
        // onAdHideFail last set.
        delegate.onAdHidden(scriptName, networkName);
    }
}
