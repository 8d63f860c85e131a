/*
 * Adds debug logging under IKNativeController_ to a NativeAdLoadListener for preload loads, then
 * hands each outcome to it unchanged, so loadResult and the screen listener are updated exactly as
 * that class does.
 */
package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.startup.Logger;

public final class PreloadAdListener implements AdLoadCallback {

    public final NativeAdLoadListener delegate;

    public PreloadAdListener(NativeAdLoadListener delegate) {
        this.delegate = delegate;
    }

    // Log message bodies used by the deferred logger lambdas.
    public static final String loadedMessage() {
        return "preloadAd_ loadBackupAd_ onAdLoaded";
    }

    public static final String loadFailMessage(IKAdError error) {
        return com.ralrono.w.y.g("preloadAd_ onAdLoadFail_ ", error);
    }

    @Override
    public final void onAdLoadFail(IKAdError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        Logger.logDebug("IKNativeController_", new com.ralrono.pl.c(error, 17));
        // The preload log call is made before delegating, so it comes ahead of the delegate's own
        // log call for the same event.
        this.delegate.onAdLoadFail(error);
    }

    @Override
    public final void onAdLoaded() {
        Logger.logDebug("IKNativeController_", new com.ralrono.rl.d(7));
        this.delegate.onAdLoaded();
    }
}
