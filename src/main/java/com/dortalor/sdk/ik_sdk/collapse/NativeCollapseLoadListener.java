/*
 * Receives the load result of a native collapse backup ad. On success it asks
 * NativeCollapseController.INSTANCE to show nativeAd with the stored network name and listener. On
 * failure it logs under the native controller tag and, if a listener is set, reports the error
 * through onAdHideFail with the network name "unknown".
 */
package com.dortalor.sdk.ik_sdk.collapse;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.ads2.AdLoader2;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.startup.Logger;

public final class NativeCollapseLoadListener implements AdLoadCallback {
    /**
     * This may be null. The failure path checks for it, but onAdLoaded passes it to showBackupAd
     * as it is.
     */
    public final AdEventListener4 listener;
    public final String scriptName;
    public final AdLoader2 nativeAd;
    public final String adNetworkName;

    public NativeCollapseLoadListener(AdEventListener4 adEventListener, String scriptName, AdLoader2 adLoader, String adNetworkName) {
        this.listener = adEventListener;
        this.scriptName = scriptName;
        this.nativeAd = adLoader;
        this.adNetworkName = adNetworkName;
    }

    public static String logNativeLoaded() {
        return "loadAndShowBackupAd_ onAdLoaded";
    }

    public static String logNativeLoadFail(IKAdError error) {
        return com.ralrono.w.y.g("loadAndShowBackupAd_ onAdLoadFail_ ", error);
    }

    @Override
    public void onAdLoadFail(IKAdError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        Logger.logDebug("IKNativeCollapseNativeController", new com.ralrono.pl.c(error, 1));
        AdEventListener4 adEventListener = this.listener;
        if (adEventListener != null) {
            // "unknown" is sent in place of the stored adNetworkName.
            adEventListener.onAdHideFail(error, this.scriptName, "unknown");
        }
    }

    @Override
    public void onAdLoaded() {
        Logger.logDebug("IKNativeCollapseNativeController", new com.ralrono.pl.b(8));
        // The same listener that would receive a load failure is given for the show, so both
        // outcomes report to one place.
        NativeCollapseController.INSTANCE.showBackupAd(this.nativeAd, this.adNetworkName, this.listener);
    }
}
