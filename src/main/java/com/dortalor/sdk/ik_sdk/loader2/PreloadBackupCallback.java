/*
 * Bridges a backup ad's load callback to a coroutine result. The CompletableDeferred given at
 * construction completes with AdLoadSuccess.INSTANCE on success, or with a FailureResult carrying
 * the error on failure. An awaiting caller therefore receives either outcome as a value.
 */
package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.listener.AdLoadSuccess;
import com.dortalor.sdk.ik_sdk.listener.FailureResult;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import kotlinx.coroutines.CompletableDeferred;
import com.ralrono.effects.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class PreloadBackupCallback implements AdLoadCallback {

    /**
     * Completed at most once. If a second load callback arrives, CompletableDeferred.complete
     * returns false and changes nothing.
     */
    public final CompletableDeferred callback;

    public PreloadBackupCallback(CompletableDeferred request) {
        this.callback = request;
    }

    @Override
    public final void onAdLoaded() {
        Logger.logDebug("IKNativeFullScreenController_", PreloadBackupCallback::loadedMessage);
        ((CompletableDeferred) this.callback).complete(AdLoadSuccess.INSTANCE);
    }

    @Override
    public final void onAdLoadFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Logger.logDebug("IKNativeFullScreenController_", () -> loadFailMessage(error));
        ((CompletableDeferred) this.callback).complete(new FailureResult(error));
    }

    public static final String loadedMessage() {
        return "preloadAd_ loadBackupAd_ onAdLoaded";
    }

    public static final String loadFailMessage(IKAdError error) {
        // The failure prefix omits the "loadBackupAd_" part that the success text has.
        return HashCombiner.concat("preloadAd_ onAdLoadFail_ ", error);
    }

}
