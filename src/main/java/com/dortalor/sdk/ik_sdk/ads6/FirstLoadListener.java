/*
 * Wraps the splash open-ad load listener for the first-ads pass. Each outcome goes to the delegate
 * first, then the shared AdControllerState loading flag is set to false, and finally a result
 * entry is logged under loadFirstAds.
 */
package com.dortalor.sdk.ik_sdk.ads6;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.splash.OpenLoadListener;

public final class FirstLoadListener implements AdLoadCallback {

    public final OpenLoadListener delegate;

    public FirstLoadListener(OpenLoadListener delegate) {
        this.delegate = delegate;
    }

    // Log message bodies used by the deferred logger lambdas.
    public static final String loadedMessage() {
        return "onAdLoaded";
    }

    public static final String loadFailMessage(IKAdError error) {
        return com.ralrono.w.y.g("onAdLoadFail ", error);
    }

    @Override
    public final void onAdLoadFail(IKAdError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        this.delegate.onAdLoadFail(error);
        // Both paths clear the flag after the delegate returns, so loading ends whatever the
        // outcome; if the delegate throws, the flag stays set and nothing is logged.
        AdLoadManager.AdControllerState.setLoading(false);
        AdLoadManager.logLoadResult("loadFirstAds", new com.ralrono.pl.c(error, 18));
    }

    @Override
    public final void onAdLoaded() {
        this.delegate.onAdLoaded();
        AdLoadManager.AdControllerState.setLoading(false);
        AdLoadManager.logLoadResult("loadFirstAds", new com.ralrono.rl.d(29));
    }
}
