/*
 * Wraps an optional AdLoadCallback for native backup ad preloading. Unlike the screen listeners,
 * it writes a Logger.logDebug entry under "preloadNativeBackupAdLatest" before forwarding the
 * result to the wrapped callback, when that callback is present.
 */
package com.dortalor.sdk.ik_sdk.ads;

import com.app.callbacks2.AdLoadCallback;
import com.adsdk.errors.AdErrorMessage;
import com.ralrono.adsetup.FactoryInvoker;
import com.adsdk.text.ConcatUtil;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.startup.Logger;

public final class NativeBackupPreloadListener implements AdLoadCallback {
    /**
     * May be null; both callback methods check it before forwarding.
     */
    public final AdLoadCallback listener;

    public NativeBackupPreloadListener(AdLoadCallback adLoadCallback) {
        this.listener = adLoadCallback;
    }

    public static final String loadedMessage() {
        return "onAdLoaded";
    }

    /**
     * Builds failure text by putting "onAdLoadFail " in front of the error; loadedMessage always
     * returns "onAdLoaded".
     */
    public static final String failedMessage(IKAdError error) {
        return ConcatUtil.concat("onAdLoadFail ", error);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public void onAdLoaded() {
        // Logged before forwarding, so the debug entry is written even if the wrapped callback
        // throws.
        Logger.logDebug("preloadNativeBackupAdLatest", new FactoryInvoker(24));
        AdLoadCallback adLoadCallback = this.listener;
        if (adLoadCallback != null) {
            adLoadCallback.onAdLoaded();
        }
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public void onAdLoadFail(IKAdError error) {
        Logger.logDebug("preloadNativeBackupAdLatest", new AdErrorMessage(error, 24));
        AdLoadCallback adLoadCallback = this.listener;
        if (adLoadCallback != null) {
            adLoadCallback.onAdLoadFail(error);
        }
    }
}
