/*
 * Turns the completion of a preload into one result value passed to Q on stateHolder, where the
 * two outcomes differ by the object's type. Both callbacks log under the BannerInlineController_
 * tag before calling Q.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.listener.AdLoadSuccess;
import com.dortalor.sdk.ik_sdk.listener.FailureResult;
import com.dortalor.sdk.ik_sdk.startup.Logger;

/**
 * Reports a preload result through Q on stateHolder. A failure is sent as a FailureResult wrapping
 * the error; a success as the shared AdLoadSuccess.INSTANCE.
 */
public final class PreloadAdListener implements AdLoadCallback {

    /**
     * It is cast to r before Q is called, so at runtime it must be an r.
     */
    public final com.ralrono.cu.q stateHolder;

    public PreloadAdListener(com.ralrono.cu.q stateHolder) {
        this.stateHolder = stateHolder;
    }

    /**
     * Each failure gets a new FailureResult, so each result carries its own error.
     */
    @Override
    public void onAdLoadFail(IKAdError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        Logger.logDebug("BannerInlineController_",
                () -> adLoadFailLogMessage(error));
        com.ralrono.cu.q holder = this.stateHolder;
        FailureResult failureResult = new FailureResult(error);
        ((com.ralrono.cu.r) holder).Q(failureResult);
    }

    public static String adLoadFailLogMessage(IKAdError error) {
        return "preloadAd_ onAdLoadFail_ " + error;
    }

    /**
     * Every success passes the same AdLoadSuccess.INSTANCE; no new object is created per load.
     */
    @Override
    public void onAdLoaded() {
        Logger.logDebug("BannerInlineController_", PreloadAdListener::adLoadedLogMessage);
        com.ralrono.cu.q holder = this.stateHolder;
        AdLoadSuccess adLoadSuccess = AdLoadSuccess.INSTANCE;
        ((com.ralrono.cu.r) holder).Q(adLoadSuccess);
    }

    public static String adLoadedLogMessage() {
        return "preloadAd_ loadBackupAd_ onAdLoaded";
    }
}
