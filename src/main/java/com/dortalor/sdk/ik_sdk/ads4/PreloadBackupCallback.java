/*
 * Turns the outcome of a backup-ad load into a value for loadResult: a FailureResult wrapping the
 * error on failure, or the shared AdLoadSuccess.INSTANCE on success. Each outcome is first logged
 * under "BannerController". Unlike BackupLoadCallback, it carries no ad and reports an outcome
 * object rather than an ad or null.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.listener.AdLoadSuccess;
import com.dortalor.sdk.ik_sdk.listener.FailureResult;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class PreloadBackupCallback implements AdLoadCallback {

    /**
     * The field is cast to com.ralrono.cu.r in both callbacks, so it must be an r.
     */
    public final com.ralrono.cu.q loadResult;

    public PreloadBackupCallback(com.ralrono.cu.q loadResult) {
        this.loadResult = loadResult;
    }

    public static final String onAdLoadedMessage() {
        return "preloadAd_ loadBackupAd_ onAdLoaded";
    }

    /**
     * This text matches PreloadLatchCallback's failure message exactly, so in logs a backup
     * failure cannot be told apart from a plain preload failure.
     */
    public static final String onAdLoadFailMessage(IKAdError e) {
        return "preloadAd_ onAdLoadFail_ " + e;
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public final void onAdLoadFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The error is checked for null before it is logged or wrapped, so FailureResult never
        // holds null.
        Logger.logDebug("BannerController", () -> onAdLoadFailMessage(error));
        ((com.ralrono.cu.r) this.loadResult).Q(new FailureResult(error));
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public final void onAdLoaded() {
        Logger.logDebug("BannerController", () -> onAdLoadedMessage());
        ((com.ralrono.cu.r) this.loadResult).Q(AdLoadSuccess.INSTANCE);
    }
}
