/*
 * Receives the result of loading a single backup ad and passes it to Q on stateHolder: null on
 * failure, or the backupAd captured at construction on success. Both paths first log under the
 * BannerInlineController_ tag, with the message given to Logger as a lambda built from the static
 * helpers.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.startup.Logger;

public final class BackupAdLoadListener implements AdLoadCallback {

    public final com.ralrono.cu.q stateHolder;
    public final ScreenMetrics backupAd;

    public BackupAdLoadListener(com.ralrono.cu.q stateHolder, ScreenMetrics backupAd) {
        this.stateHolder = stateHolder;
        this.backupAd = backupAd;
    }

    /**
     * On failure the error is only logged; Q receives null, not the error.
     */
    @Override
    public void onAdLoadFail(IKAdError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        Logger.logDebug("BannerInlineController_", () -> adLoadFailLogMessage(error));
        ((com.ralrono.cu.r) this.stateHolder).Q(null);
    }

    public static String adLoadFailLogMessage(IKAdError error) {
        return "loadSingleBackupAd onAdLoadFail_ " + error;
    }

    /**
     * The callback carries no ad, so the value passed to Q is the backupAd stored by the
     * constructor.
     */
    @Override
    public void onAdLoaded() {
        Logger.logDebug("BannerInlineController_", BackupAdLoadListener::adLoadedLogMessage);
        ((com.ralrono.cu.r) this.stateHolder).Q(this.backupAd);
    }

    public static String adLoadedLogMessage() {
        return "loadSingleBackupAd onAdLoaded";
    }
}
