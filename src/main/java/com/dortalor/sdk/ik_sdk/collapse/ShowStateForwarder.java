/*
 * Relays show events to a delegate unchanged and drops onLoadFail after its argument checks.
 * AdShowStateWrapper forwards to this class, so there a load failure updates the wrapper's state
 * but stops here; PassThroughShowCallback has the same code.
 */
package com.dortalor.sdk.ik_sdk.collapse;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;

/**
 * Forwards every callback to the delegate except {@code onLoadFail},
 * which is ignored.
 */
public final class ShowStateForwarder implements AdEventListener4 {

    /**
     * Used without a null check by onShowFail, onShowSuccess, onShowReady and onLoadReady, so it
     * must be non-null for those; onLoadFail never reads it.
     */
    public final AdEventListener4 delegate;

    public ShowStateForwarder(AdEventListener4 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onShowFail(IKAdError error, String scriptName, String adNetworkName) {
        // A null argument throws here before the delegate is called.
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
        // Only the checks run: the failure is neither forwarded nor recorded, so whoever needs it
        // must learn it from the listener that wraps this one.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
    }

    @Override
    public void onLoadReady(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        delegate.onLoadReady(scriptName, adNetworkName);
    }
}
