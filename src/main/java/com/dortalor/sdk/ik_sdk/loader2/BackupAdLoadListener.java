/*
 * Handles the load result of a backup ad that is meant to be shown at once. A failure is logged
 * and forwarded to the listener as onShowFailed, using the stored placement and the network name
 * "unknown". A success is logged and passes ad, source and listener to
 * AdUnitFetcher.INSTANCE.requestAdWithListener; placement is not used on that path.
 */
package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.startup.Logger;

/**
 * AdLoadCallback dùng để load backup ad và trigger hiển thị ngay.
 */
public final class BackupAdLoadListener implements AdLoadCallback {

    public final AdEventListener4 listener;
    public final String placement;
    public final LoadedAd ad;
    public final String source;

    public BackupAdLoadListener(
        AdEventListener4 listener,
        String placement,
        LoadedAd ad,
        String source
    ) {
        this.listener = listener;
        this.placement = placement;
        this.ad = ad;
        this.source = source;
    }

    public static final String logAdLoaded() {
        return "loadAndShowBackupAd_ onAdLoaded";
    }

    public static final String logAdLoadFailed(IKAdError error) {
        return "loadAndShowBackupAd_ onAdLoadFail_ " + error;
    }

    @Override // AdLoadCallback
    public void onAdLoadFail(IKAdError error) {
        Logger.logDebug("IKNativeFullScreenController_", () -> logAdLoadFailed(error));
        AdEventListener4 adEventListener4 = this.listener;
        // listener may be null, in which case the failure is only logged.
        if (adEventListener4 != null) {
            adEventListener4.onShowFailed(error, this.placement, "unknown");
        }
    }

    @Override // AdLoadCallback
    public void onAdLoaded() {
        Logger.logDebug("IKNativeFullScreenController_", () -> logAdLoaded());
        // Unlike the failure path, listener is passed on here without a null check.
        AdUnitFetcher.INSTANCE.requestAdWithListener(this.ad, this.source, this.listener);
    }
}
