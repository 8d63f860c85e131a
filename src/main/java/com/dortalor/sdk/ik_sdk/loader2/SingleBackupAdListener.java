package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.startup.Logger;

/**
 * Listener adapt callback load ad backup vào deferred:
 * thành công thì complete với ad backup, thất bại thì complete với null.
 */
public final class SingleBackupAdListener implements AdLoadCallback {

    /**
     * Must be a com.ralrono.cu.r at runtime, since both callbacks cast it.
     */
    public final com.ralrono.cu.q target;
    public final LoadedAd backupAd; // data để được chứa vào target khi onAdLoaded

    public SingleBackupAdListener(com.ralrono.cu.q target, LoadedAd backupAd) {
        this.target = target;
        this.backupAd = backupAd;
    }

    public static final String logAdLoaded() {
        return "loadSingleBackupAd onAdLoaded";
    }

    public static final String logAdLoadFailed(IKAdError error) {
        return "loadSingleBackupAd onAdLoadFail_ " + error;
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public void onAdLoadFail(IKAdError error) {
        // Failure passes null instead of the error, so the receiver cannot tell why the backup
        // failed.
        Logger.logDebug("IKNativeController_", () -> logAdLoadFailed(error));

        ((com.ralrono.cu.r) target).Q(null);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public void onAdLoaded() {
        Logger.logDebug("IKNativeController_", () -> logAdLoaded());

        com.ralrono.cu.q deferred = target;
        // The backup object handed in at construction is what success passes on, not anything from
        // this callback.
        LoadedAd loadedAd = backupAd;
        ((com.ralrono.cu.r) deferred).Q(loadedAd);
    }
}
