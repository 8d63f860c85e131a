/*
 * Wraps an optional AdLoadCallback for app-open ad loading. Each load result is first passed to
 * the wrapped callback, if there is one, and then reported through the shared controller's
 * showLogSdk under the tag "loadAppOpenAd", together with a log message object built for that
 * outcome.
 */
package com.dortalor.sdk.ik_sdk.ads;

import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.startup2.AdLoaderDelegate;
import com.adsdk.errors.AdErrorMessage;
import com.ralrono.adsetup.FactoryInvoker;
import com.adsdk.text.ConcatUtil;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public final class AppOpenPreloadListener implements AdLoadCallback {
    /**
     * May be null; both callback methods check it before forwarding.
     */
    public final AdLoadCallback listener;

    public AppOpenPreloadListener(AdLoadCallback adLoadCallback) {
        this.listener = adLoadCallback;
    }

    /**
     * Static log text helper that always returns the fixed string "onAdLoaded"; failedMessage puts
     * "onAdLoadFail error=" in front of the error.
     */
    public static final String loadedMessage() {
        return "onAdLoaded";
    }

    public static final String failedMessage(IKAdError error) {
        return ConcatUtil.concat("onAdLoadFail error=", error);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public void onAdLoaded() {
        AdLoadCallback adLoadCallback = this.listener;
        if (adLoadCallback != null) {
            adLoadCallback.onAdLoaded();
        }
        // Logging runs after forwarding, so the caller's callback sees the result before the log
        // entry is written.
        AdLoaderDelegate.controller.showLogSdk("loadAppOpenAd", new FactoryInvoker(25));
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public void onAdLoadFail(IKAdError error) {
        AdLoadCallback adLoadCallback = this.listener;
        if (adLoadCallback != null) {
            adLoadCallback.onAdLoadFail(error);
        }
        AdLoaderDelegate.controller.showLogSdk("loadAppOpenAd", new AdErrorMessage(error, 25));
    }
}
