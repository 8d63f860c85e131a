/*
 * Receives the load result of a banner backup ad. On success it asks AdManager.instance to show
 * backupAd with the stored network name and listener. On failure it logs the error and reports it
 * through the listener's onAdHideFail.
 */
package com.dortalor.sdk.ik_sdk.collapse;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.ads2.MaxAdapter;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.startup.Logger;

public final class BannerCollapseBackupLoadListener implements AdLoadCallback {
    public final MaxAdapter backupAd;
    /**
     * This is called without a null check on failure, so it must be non-null for that path.
     */
    public final AdEventListener4 listener;
    public final String scriptName;
    public final String adNetworkName;

    public BannerCollapseBackupLoadListener(AdEventListener4 adEventListener, String scriptName, MaxAdapter backupAd, String adNetworkName) {
        this.listener = adEventListener;
        this.scriptName = scriptName;
        this.backupAd = backupAd;
        this.adNetworkName = adNetworkName;
    }

    public static String logLoaded() {
        return "loadAndShowBackupAd_ onAdLoaded";
    }

    public static String logLoadFail(IKAdError error) {
        return com.ralrono.w.y.g("loadAndShowBackupAd_ onAdLoadFail_ ", error);
    }

    @Override
    public void onAdLoadFail(IKAdError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        Logger.logDebug("IKBannerCollapseBannerController", new com.ralrono.hl.c(error, 25));
        // The network name sent here is the literal "unknown", not the stored adNetworkName,
        // because the failure comes before any network is known to this callback.
        this.listener.onAdHideFail(error, this.scriptName, "unknown");
    }

    @Override
    public void onAdLoaded() {
        Logger.logDebug("IKBannerCollapseBannerController", new com.ralrono.ol.g(29));
        // The stored listener is handed on, so the show's events reach the same listener that
        // receives load failures.
        AdManager.instance.showBackupAd(this.backupAd, this.adNetworkName, this.listener);
    }
}
