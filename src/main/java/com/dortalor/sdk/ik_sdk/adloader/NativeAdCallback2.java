/*
 * Passes native ad events from an AdEventListener to an AdEventListener4 for one ad unit. Only
 * dismissal and shown are forwarded, using the stored unit id and the network from the
 * AdManagerAdapter2 config. The other four events are no-ops.
 */
package com.dortalor.sdk.ik_sdk.adloader;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;

public final class NativeAdCallback2 implements AdEventListener {

    public final String adUnitId;
    public final AdManagerAdapter2 config;
    public final AdEventListener4 listener;

    public NativeAdCallback2(
            AdEventListener4 adEventListener4, String str, AdManagerAdapter2 adManagerAdapter2) {
        this.listener = adEventListener4;
        this.adUnitId = str;
        this.config = adManagerAdapter2;
    }

    @Override
    public final void onAdDismissed(String adNetwork) {
        // The incoming adNetwork value is not used. The network is read from config each time an
        // event arrives.
        this.listener.onDismissed(this.adUnitId, this.config.adNetwork);
    }

    @Override
    public final void onAdFailed(String adNetwork, IKAdError ikAdError) {
    }

    @Override
    public final void onAdImpressed(String adNetwork) {
    }

    @Override
    public final void onAdReady(String adNetwork) {
    }

    @Override
    public final void onAdRequested(String adNetwork) {
    }

    @Override
    public final void onAdShown(String adNetwork) {
        this.listener.onShown(this.adUnitId, this.config.adNetwork);
    }
}
