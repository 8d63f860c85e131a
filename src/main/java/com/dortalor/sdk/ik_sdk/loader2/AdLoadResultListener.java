/*
 * Adapts AdEventListener4 callbacks onto a DelegatingAdCallback, renaming each event on the way.
 * On load success it first passes Boolean.TRUE to loadingState through Q, and on show failure it
 * first passes Boolean.FALSE, before notifying the delegate. Load failures, show successes and
 * dismissals go only to the delegate and leave loadingState untouched.
 */
package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;

/**
 * Chuyển tiếp callback [AdEventListener4] tới [DelegatingAdCallback],
 * đồng thời complete deferred với true (load được) hoặc false (lỗi).
 */
public final class AdLoadResultListener implements AdEventListener4 {
    /**
     * Declared as com.ralrono.cu.q but cast to com.ralrono.cu.r in onLoadSucceeded and
     * onShowFailed, so it must be that type at runtime or those callbacks throw
     * ClassCastException.
     */
    public final com.ralrono.cu.q loadingState;
    public final DelegatingAdCallback delegate;

    public AdLoadResultListener(
            com.ralrono.cu.q loadingState,
            DelegatingAdCallback delegate) {
        this.loadingState = loadingState;
        this.delegate = delegate;
    }

    @Override
    public void onLoadFailed(
            IKAdError error,
            String scriptName,
            String adNetworkName) {
        // A load failure is reported as onAdError, and no value is passed to loadingState here.
        delegate.onAdError(error, scriptName, adNetworkName);
    }

    @Override
    public void onLoadSucceeded(
            IKSdkBaseLoadedAd adData,
            String scriptName,
            String adNetworkName) {
        com.ralrono.cu.r deferred = (com.ralrono.cu.r) this.loadingState;
        Boolean bool = Boolean.TRUE;
        deferred.Q(bool);
        delegate.onAdReady(adData, scriptName, adNetworkName);
    }

    @Override
    public void onShowSucceeded(
            String scriptName,
            String adNetworkName) {
        delegate.onAdRequest(scriptName, adNetworkName);
    }

    @Override
    public void onShowFailed(
            IKAdError error,
            String scriptName,
            String adNetworkName) {
        com.ralrono.cu.r deferred = (com.ralrono.cu.r) this.loadingState;
        Boolean bool = Boolean.FALSE;
        deferred.Q(bool);

        delegate.onAdFailed(error, scriptName, adNetworkName);
    }

    @Override
    public void onShowDismissed(
            String scriptName,
            String adNetworkName) {
        delegate.onAdClosed(scriptName, adNetworkName);
    }
}
