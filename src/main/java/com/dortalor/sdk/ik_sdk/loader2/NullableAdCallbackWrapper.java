/*
 * Relays events to an optional AdEventListener4 after rejecting null arguments, delivering each
 * one only when delegate is non-null. Ready and show-fail events are logged under
 * "IKNativeController_" and end with AdRepository.cancelJob called with a null job. Error, click
 * and impression events are only forwarded. Apart from the log tag, it repeats
 * FullScreenBackupShowCallback step for step, including the "showAdNetworkBackup_" message texts.
 */
package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.dortalor.sdk.ik_sdk.loader.AdRepository;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import com.shaded.async.ConvertJob;
import com.ralrono.effects.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class NullableAdCallbackWrapper implements AdEventListener4 {

    /**
     * May be null. Then every event reduces to argument checks, plus a log line and the cancel
     * call for ready and show-fail.
     */
    public final AdEventListener4 delegate;

    public NullableAdCallbackWrapper(AdEventListener4 adEventListener4) {
        this.delegate = adEventListener4;
    }

    @Override
    public final void onAdReady(IKSdkBaseLoadedAd iKSdkBaseLoadedAd, String str, String str2) {
        Intrinsics.checkNotNullParameter(iKSdkBaseLoadedAd, "adData");
        Intrinsics.checkNotNullParameter(str, "scriptName");
        Intrinsics.checkNotNullParameter(str2, "adNetworkName");
        // Logged before forwarding, so the line appears even if delegate is null or throws.
        Logger.logDebug("IKNativeController_", NullableAdCallbackWrapper::readyMessage);
        AdEventListener4 listener = this.delegate;
        if (listener != null) {
            listener.onAdReady(iKSdkBaseLoadedAd, str, str2);
        }
        // Reached after the delegate returns, whether or not a delegate exists. An exception from
        // the delegate skips it.
        AdRepository.cancelJob((ConvertJob) null);
    }

    @Override
    public final void onAdShowFail(IKAdError iKAdError, String str, String str2) {
        Intrinsics.checkNotNullParameter(iKAdError, "error");
        Intrinsics.checkNotNullParameter(str, "scriptName");
        Intrinsics.checkNotNullParameter(str2, "adNetworkName");
        Logger.logDebug("IKNativeController_", () -> showFailMessage(iKAdError));
        AdEventListener4 listener = this.delegate;
        if (listener != null) {
            listener.onAdShowFail(iKAdError, str, str2);
        }
        // Same null-job call as in onAdReady. The other three events never make it.
        AdRepository.cancelJob((ConvertJob) null);
    }

    @Override
    public final void onAdError(IKAdError iKAdError, String str, String str2) {
        Intrinsics.checkNotNullParameter(iKAdError, "error");
        Intrinsics.checkNotNullParameter(str, "scriptName");
        Intrinsics.checkNotNullParameter(str2, "adNetworkName");
        AdEventListener4 listener = this.delegate;
        if (listener != null) {
            listener.onAdError(iKAdError, str, str2);
        }
    }

    @Override
    public final void onAdClick(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "scriptName");
        Intrinsics.checkNotNullParameter(str2, "adNetworkName");
        AdEventListener4 listener = this.delegate;
        if (listener != null) {
            listener.onAdClick(str, str2);
        }
    }

    @Override
    public final void onAdImpression(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "scriptName");
        Intrinsics.checkNotNullParameter(str2, "adNetworkName");
        AdEventListener4 listener = this.delegate;
        if (listener != null) listener.onAdImpression(str, str2);
    }

    public static final String readyMessage() {
        return "showAdNetworkBackup_ onAdReady";
    }

    /**
     * Builds the show-fail text from a fixed prefix and the error through HashCombiner.concat. The
     * lambda in onAdShowFail captures the error for it.
     */
    public static final String showFailMessage(IKAdError error) {
        return HashCombiner.concat("showAdNetworkBackup_ onAdShowFail_ ", error);
    }
}
