package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.listener.AdLoadSuccess;
import com.dortalor.sdk.ik_sdk.listener.FailureResult;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import com.shaded.async.AdRequest2;
import com.shaded.async.LoadCompletable;
import com.ralrono.effects.HashCombiner;
import com.shaded.internal.Intrinsics;

/**
 * Completes the request with AdLoadSuccess when the ad loads and with a FailureResult holding the
 * error when it fails, so a waiter always gets an outcome.
 */
public final class PreloadBackupCallback implements AdLoadCallback {

    public final AdRequest2 callback;

    public PreloadBackupCallback(AdRequest2 request) {
        this.callback = request;
    }

    @Override
    public final void onAdLoaded() {
        Logger.logDebug("IKNativeFullScreenController_", PreloadBackupCallback::loadedMessage);
        ((LoadCompletable) this.callback).complete(AdLoadSuccess.INSTANCE);
    }

    @Override
    public final void onAdLoadFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Unlike SingleBackupLoadCallback, the error is kept in the result instead of being
        // replaced by null.
        Logger.logDebug("IKNativeFullScreenController_", () -> loadFailMessage(error));
        ((LoadCompletable) this.callback).complete(new FailureResult(error));
    }

    public static final String loadedMessage() {
        return "preloadAd_ loadBackupAd_ onAdLoaded";
    }

    public static final String loadFailMessage(IKAdError error) {
        return HashCombiner.concat("preloadAd_ onAdLoadFail_ ", error);
    }

}
