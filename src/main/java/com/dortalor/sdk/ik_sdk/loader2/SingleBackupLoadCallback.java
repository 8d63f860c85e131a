/*
 * Bridges one backup ad's load to a coroutine. The deferred completes with the prepared LoadedAd
 * when loading succeeds and with null when it fails, so the awaiting side tests for null to tell
 * the two cases apart.
 */
package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import kotlinx.coroutines.CompletableDeferred;
import com.ralrono.effects.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class SingleBackupLoadCallback implements AdLoadCallback {

    public final CompletableDeferred callback;
    /**
     * Becomes the deferred's value only after a successful load.
     */
    public final LoadedAd backupAd;

    public SingleBackupLoadCallback(CompletableDeferred request, LoadedAd loadedAd) {
        this.callback = request;
        this.backupAd = loadedAd;
    }

    @Override
    public final void onAdLoaded() {
        Logger.logDebug("IKNativeFullScreenController_", SingleBackupLoadCallback::loadedMessage);
        ((CompletableDeferred) this.callback).complete(this.backupAd);
    }

    @Override
    public final void onAdLoadFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Logger.logDebug("IKNativeFullScreenController_", () -> loadFailMessage(error));
        ((CompletableDeferred) this.callback).complete(null);
    }

    public static final String loadedMessage() {
        return "loadSingleBackupAd onAdLoaded";
    }

    public static final String loadFailMessage(IKAdError error) {
        return HashCombiner.concat("loadSingleBackupAd onAdLoadFail_ ", error);
    }

}
