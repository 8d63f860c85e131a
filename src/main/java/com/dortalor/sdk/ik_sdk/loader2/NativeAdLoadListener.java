/*
 * Reports a native display-ad load by calling Q on loadResult with TRUE or FALSE and logging under
 * the IKNativeController_ tag. Only the failure path reaches the screen listener; onAdLoaded
 * leaves it untouched, so that listener hears only about failures.
 */
package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode;
import com.dortalor.sdk.ik_sdk.ads.ScreenLoadListener;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.startup.Logger;

public final class NativeAdLoadListener implements AdLoadCallback {

    /**
     * Cast to cu.r in both callbacks, so it must also be a cu.r at runtime.
     */
    public final com.ralrono.cu.q loadResult;

    public final ScreenLoadListener screenListener;

    public NativeAdLoadListener(com.ralrono.cu.q loadResult, ScreenLoadListener screenListener) {
        this.loadResult = loadResult;
        this.screenListener = screenListener;
    }

    // Log message bodies used by the deferred logger lambdas.
    public static final String loadedMessage() {
        return "loadDisplayAd loadDisplayAdView onAdLoaded";
    }

    public static final String loadFailMessage(IKAdError error) {
        return com.ralrono.kk.a.m("loadDisplayAd onAdLoadFail ", error.getMessage());
    }

    @Override
    public final void onAdLoadFail(IKAdError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        ((com.ralrono.cu.r) this.loadResult).Q(Boolean.FALSE);
        // The screen listener always gets a new NO_AD_FROM_SERVER error, whatever the network
        // reported; the original error goes only to the debug log object.
        this.screenListener.onAdLoadFail(new IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER));
        Logger.logDebug("IKNativeController_", new com.ralrono.pl.c(error, 15));
    }

    @Override
    public final void onAdLoaded() {
        ((com.ralrono.cu.r) this.loadResult).Q(Boolean.TRUE);
        Logger.logDebug("IKNativeController_", new com.ralrono.rl.c(11));
    }
}
