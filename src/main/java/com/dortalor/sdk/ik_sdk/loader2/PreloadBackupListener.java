package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.listener.AdLoadSuccess;
import com.dortalor.sdk.ik_sdk.listener.FailureResult;
import com.dortalor.sdk.ik_sdk.startup.Logger;

/**
 * Chuyển kết quả load ad backup của preloadAd thành kết quả (thành công / lỗi) cho deferred.
 */
public final class PreloadBackupListener implements AdLoadCallback {
    public final com.ralrono.cu.q target;

    public PreloadBackupListener(com.ralrono.cu.q target) {
        this.target = target;
    }

    public static final String logBackupAdLoaded() {
        return "preloadAd_ loadBackupAd_ onAdLoaded";
    }

    public static final String logBackupAdLoadFailed(IKAdError error) {
        return "preloadAd_ onAdLoadFail_ " + error;
    }

    @Override // AdLoadCallback
    public void onAdLoadFail(IKAdError error) {
        // Failure and success pass different result types: a FailureResult carrying the error, or
        // the shared AdLoadSuccess instance.
        Logger.logDebug("IKNativeController_", () -> logBackupAdLoadFailed(error));
        // Must be a com.ralrono.cu.r at runtime, or the cast below throws.
        com.ralrono.cu.q deferred = this.target;
        FailureResult failureResult = new FailureResult(error);
        ((com.ralrono.cu.r) deferred).Q(failureResult);
    }

    @Override // AdLoadCallback
    public void onAdLoaded() {
        Logger.logDebug("IKNativeController_", () -> logBackupAdLoaded());
        com.ralrono.cu.q deferred = this.target;
        AdLoadSuccess adLoadSuccess = AdLoadSuccess.INSTANCE;
        ((com.ralrono.cu.r) deferred).Q(adLoadSuccess);
    }
}
