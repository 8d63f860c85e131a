/*
 * Adapts AdEventListener4 callbacks onto a ForwardingScriptAdListener, renaming each event on the
 * way. For two events it also passes a Boolean to Q on the shared stateHolder: TRUE when an ad is
 * ready and FALSE when a show fails, in each case before the delegate is called. Load failures,
 * clicks and closes leave stateHolder untouched. Every method runs its Kotlin null checks first,
 * so a null argument throws before anything reaches the delegate or the holder.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;

public final class AdStateListener implements AdEventListener4 {

    /**
     * Shared holder. It is cast to r before Q is called, so at runtime it must be an r or a
     * ClassCastException follows.
     */
    public final com.ralrono.cu.q stateHolder;
    public final ForwardingScriptAdListener delegate;

    public AdStateListener(com.ralrono.cu.q stateHolder, ForwardingScriptAdListener delegate) {
        this.stateHolder = stateHolder;
        this.delegate = delegate;
    }

    /**
     * A load failure is forwarded as onAdFailed, with the same three arguments in the same order.
     */
    @Override
    public void onAdLoadFail(IKAdError error, String scriptName,
                             String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdFailed(error, scriptName, adNetworkName);
    }

    /**
     * TRUE goes to Q before onAdLoadedData runs, so the holder has received it by the time the
     * delegate is called.
     */
    @Override
    public void onAdReady(IKSdkBaseLoadedAd adData, String scriptName,
                          String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adData, "adData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        ((com.ralrono.cu.r) this.stateHolder).Q(Boolean.TRUE);
        this.delegate.onAdLoadedData(adData, scriptName, adNetworkName);
    }

    /**
     * A click is forwarded as onAdStarted, not as a click event.
     */
    @Override
    public void onAdClicked(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdStarted(scriptName, adNetworkName);
    }

    /**
     * FALSE goes to Q first; the original error is then forwarded as onAdDismissFailed.
     */
    @Override
    public void onAdShowFail(IKAdError error, String scriptName,
                             String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        ((com.ralrono.cu.r) this.stateHolder).Q(Boolean.FALSE);
        this.delegate.onAdDismissFailed(error, scriptName, adNetworkName);
    }

    /**
     * A close is forwarded as onAdDismissed, and Q is not called on this path.
     */
    @Override
    public void onAdClosed(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdDismissed(scriptName, adNetworkName);
    }
}
