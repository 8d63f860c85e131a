package com.dortalor.sdk.ik_sdk.collapse;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.dortalor.sdk.ik_sdk.loader.CollapseJobHolder;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import com.ralrono.effects.HashCombiner;

/**
 * Show callback for the backup ad. Forwards every callback to the delegate,
 * if there is one, and clears the current job on show success and on load
 * failure.
 */
public final class BackupShowCallback implements AdEventListener4 {

    /**
     * May be null; every callback checks it before forwarding.
     */
    public final AdEventListener4 delegate;

    public BackupShowCallback(AdEventListener4 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onShowFail(IKAdError error, String scriptName, String adNetworkName) {
        com.ralrono.jr.f.e(error, "error");
        com.ralrono.jr.f.e(scriptName, "scriptName");
        com.ralrono.jr.f.e(adNetworkName, "adNetworkName");

        // onShowFail leaves the current job in place; only onShowSuccess and onLoadFail clear it.
        if (delegate != null) {
            delegate.onShowFail(error, scriptName, adNetworkName);
        }
    }

    @Override
    public void onShowSuccess(IKSdkBaseLoadedAd adData, String scriptName, String adNetworkName) {
        com.ralrono.jr.f.e(adData, "adData");
        com.ralrono.jr.f.e(scriptName, "scriptName");
        com.ralrono.jr.f.e(adNetworkName, "adNetworkName");

        Logger.logDebug("IKNativeCollapseNativeController", () -> "showAdNetworkBackup_ onAdReady");
        if (delegate != null) {
            delegate.onShowSuccess(adData, scriptName, adNetworkName);
        }
        // Cleared only after the delegate returns; if the delegate throws, the current job stays
        // set.
        CollapseJobHolder.setCurrentJob((com.ralrono.cu.d1) null);
    }

    @Override
    public void onShowReady(String scriptName, String adNetworkName) {
        com.ralrono.jr.f.e(scriptName, "scriptName");
        com.ralrono.jr.f.e(adNetworkName, "adNetworkName");

        if (delegate != null) {
            delegate.onShowReady(scriptName, adNetworkName);
        }
    }

    @Override
    public void onLoadFail(IKAdError error, String scriptName, String adNetworkName) {
        com.ralrono.jr.f.e(error, "error");
        com.ralrono.jr.f.e(scriptName, "scriptName");
        com.ralrono.jr.f.e(adNetworkName, "adNetworkName");

        Logger.logDebug("IKNativeCollapseNativeController", () -> HashCombiner.combine("showAdNetworkBackup_ onAdShowFail_ ", error));
        if (delegate != null) {
            delegate.onLoadFail(error, scriptName, adNetworkName);
        }
        // Same order as onShowSuccess: the delegate first, then the job is cleared.
        CollapseJobHolder.setCurrentJob((com.ralrono.cu.d1) null);
    }

    @Override
    public void onLoadReady(String scriptName, String adNetworkName) {
        com.ralrono.jr.f.e(scriptName, "scriptName");
        com.ralrono.jr.f.e(adNetworkName, "adNetworkName");

        if (delegate != null) {
            delegate.onLoadReady(scriptName, adNetworkName);
        }
    }
}
