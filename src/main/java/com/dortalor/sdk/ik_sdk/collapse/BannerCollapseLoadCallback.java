/*
 * Bridges the load of a backup banner to its show: a completed load starts the show through
 * AdsListener with the stored ad unit, network tag and callback, while a failed load is reported
 * to the callback as a load failure.
 */
package com.dortalor.sdk.ik_sdk.collapse;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.ads2.AdLoadManager;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import com.ralrono.effects.HashCombiner;

/**
 * Load listener for the backup banner: shows the ad once it has loaded and
 * reports a failed load to the callback, if there is one.
 */
public final class BannerCollapseLoadCallback implements AdLoadCallback {

    public final AdEventListener4 callback;
    public final String placement;
    public final AdLoadManager adUnit;
    public final String networkTag;

    public BannerCollapseLoadCallback(AdEventListener4 callback, String placement, AdLoadManager adUnit, String networkTag) {
        this.callback = callback;
        this.placement = placement;
        this.adUnit = adUnit;
        this.networkTag = networkTag;
    }

    @Override
    public void onAdLoaded() {
        Logger.logDebug("IKBannerCollapseInlineController", () -> "loadAndShowBackupAd_ onAdLoaded");
        // callback is passed on even when null; only the failure path below checks it.
        AdsListener.INSTANCE.showAdWithListener(adUnit, networkTag, callback);
    }

    @Override
    public void onAdLoadFail(IKAdError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        Logger.logDebug("IKBannerCollapseInlineController", () -> HashCombiner.combine("loadAndShowBackupAd_ onAdLoadFail_ ", error));
        if (callback != null) {
            // placement is passed as the script name and the network name is the literal
            // "unknown", since the load error carries no network here.
            callback.onLoadFail(error, placement, "unknown");
        }
    }
}
