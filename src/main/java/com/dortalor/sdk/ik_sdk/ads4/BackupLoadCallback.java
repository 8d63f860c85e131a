/*
 * Adapts a load callback into a result for resultSink: a successful load hands over the ad
 * captured at construction, and a failure hands over null, so the receiver gets either the backup
 * ad or nothing. Each outcome is first logged at debug level under the "BannerController" tag.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class BackupLoadCallback implements AdLoadCallback {
    public final LoadedAd backupAd;
    public final com.ralrono.cu.q resultSink;

    /**
     * The ad is stored without a null check and is passed on only from onAdLoaded.
     */
    public BackupLoadCallback(com.ralrono.cu.q resultSink, LoadedAd loadedAd) {
        this.resultSink = resultSink;
        this.backupAd = loadedAd;
    }

    public static final String onAdLoadedMessage() {
        return "loadSingleBackupAd onAdLoaded";
    }

    public static final String onAdLoadFailMessage(IKAdError e) {
        return "loadSingleBackupAd onAdLoadFail_ " + e;
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public final void onAdLoadFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The message is built inside a lambda, so the string concatenation with the error runs
        // only when Logger invokes that lambda.
        Logger.logDebug("BannerController", () -> onAdLoadFailMessage(error));
        ((com.ralrono.cu.r) this.resultSink).Q(null);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public final void onAdLoaded() {
        Logger.logDebug("BannerController", () -> onAdLoadedMessage());
        ((com.ralrono.cu.r) this.resultSink).Q(this.backupAd);
    }
}
