package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import com.shaded.async.AdRequest2;
import com.shaded.async.LoadCompletable;
import com.ralrono.effects.HashCombiner;
import com.shaded.internal.Intrinsics;

/**
 * Turns a backup load into exactly one completion of the request: the backup ad on success, null
 * on failure.
 */
public final class SingleBackupLoadCallback implements AdLoadCallback {

    public final AdRequest2 callback;
    public final LoadedAd backupAd;

    public SingleBackupLoadCallback(AdRequest2 request, LoadedAd loadedAd) {
        this.callback = request;
        this.backupAd = loadedAd;
    }

    @Override
    public final void onAdLoaded() {
        Logger.logDebug("IKNativeFullScreenController_", SingleBackupLoadCallback::loadedMessage);
        ((LoadCompletable) this.callback).complete(this.backupAd);
    }

    @Override
    public final void onAdLoadFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Waiters must read a null result as a failed load, because the error itself only reaches
        // the log.
        Logger.logDebug("IKNativeFullScreenController_", () -> loadFailMessage(error));
        ((LoadCompletable) this.callback).complete(null);
    }

    public static final String loadedMessage() {
        return "loadSingleBackupAd onAdLoaded";
    }

    public static final String loadFailMessage(IKAdError error) {
        return HashCombiner.concat("loadSingleBackupAd onAdLoadFail_ ", error);
    }

}
