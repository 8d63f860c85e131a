/*
 * Adapts AdEventListener4 events onto a NativeAdShowCallback for ads shown in a display view.
 * Every event has its arguments checked for null, then goes to the same-named method of
 * displayView with identical arguments. Ready and show-fail events also write a debug log under
 * the "IKNativeController_" tag after forwarding. Error, click and impression events are forwarded
 * without logging.
 */
package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import com.dortalor.sdk.ik_sdk.widget.NativeAdShowCallback;
import com.ralrono.effects.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayViewAdCallback implements AdEventListener4 {

    /**
     * Receives every event. It is called without a null check, so it must be non-null.
     */
    public final NativeAdShowCallback displayView;

    public DisplayViewAdCallback(NativeAdShowCallback nativeAdShowCallback) {
        this.displayView = nativeAdShowCallback;
    }

    @Override
    public final void onAdReady(IKSdkBaseLoadedAd iKSdkBaseLoadedAd, String str, String str2) {
        // A null argument throws here, before displayView or the logger sees the event.
        Intrinsics.checkNotNullParameter(iKSdkBaseLoadedAd, "adData");
        Intrinsics.checkNotNullParameter(str, "scriptName");
        Intrinsics.checkNotNullParameter(str2, "adNetworkName");
        this.displayView.onAdReady(iKSdkBaseLoadedAd, str, str2);
        // Logging runs after forwarding, so an exception from displayView skips the log line.
        Logger.logDebug("IKNativeController_", DisplayViewAdCallback::readyMessage);
    }

    @Override
    public final void onAdShowFail(IKAdError iKAdError, String str, String str2) {
        Intrinsics.checkNotNullParameter(iKAdError, "error");
        Intrinsics.checkNotNullParameter(str, "scriptName");
        Intrinsics.checkNotNullParameter(str2, "adNetworkName");
        this.displayView.onAdShowFail(iKAdError, str, str2);
        // The lambda captures the error so that the logged message includes it.
        Logger.logDebug("IKNativeController_", () -> showFailMessage(iKAdError));
    }

    @Override
    public final void onAdError(IKAdError iKAdError, String str, String str2) {
        Intrinsics.checkNotNullParameter(iKAdError, "error");
        Intrinsics.checkNotNullParameter(str, "scriptName");
        Intrinsics.checkNotNullParameter(str2, "adNetworkName");
        this.displayView.onAdError(iKAdError, str, str2);
    }

    @Override
    public final void onAdClick(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "scriptName");
        Intrinsics.checkNotNullParameter(str2, "adNetworkName");
        this.displayView.onAdClick(str, str2);
    }

    @Override
    public final void onAdImpression(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "scriptName");
        Intrinsics.checkNotNullParameter(str2, "adNetworkName");
        this.displayView.onAdImpression(str, str2);
    }

    /**
     * Text for the ready log. It is static so it can be passed as a method reference.
     */
    public static final String readyMessage() {
        return "showWithDisplayAdView_ onAdReady";
    }

    /**
     * Builds the show-fail log text from a fixed prefix and the error through HashCombiner.concat.
     */
    public static final String showFailMessage(IKAdError error) {
        return HashCombiner.concat("showWithDisplayAdView_ onAdShowFail_ ", error);
    }
}
