/*
 * Passes each AdEventListener4 event from a backup inline banner on to an optional delegate,
 * adding a log line through the ScreenMetrics logger for two of the events. Ready is logged with
 * logger.log. Show failure is logged with the static ScreenMetrics.logTo, with the error appended.
 * Load failure, click and close are forwarded without logging. The delegate may be null: each
 * method then skips the forward, but the parameter checks still run and throw on null arguments.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;

public final class BackupInlineListener implements AdEventListener4 {

    /**
     * Used only for logging, on ready and on show failure.
     */
    public final ScreenMetrics logger;
    /**
     * May be null. Every method guards it, so a listener without a delegate performs only the
     * logging.
     */
    public final AdEventListener4 delegate;

    public BackupInlineListener(ScreenMetrics logger, AdEventListener4 delegate) {
        this.logger = logger;
        this.delegate = delegate;
    }

    @Override
    public void onAdLoadFail(IKAdError error, String scriptName,
                             String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        AdEventListener4 adEventListener = this.delegate;
        if (adEventListener != null) {
            adEventListener.onAdLoadFail(error, scriptName, adNetworkName);
        }
    }

    /**
     * The log call comes before the null check, so the line is written even when there is no
     * delegate.
     */
    @Override
    public void onAdReady(IKSdkBaseLoadedAd adData, String scriptName,
                          String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adData, "adData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.logger.log("showBackupForBannerInline onAdReady");
        AdEventListener4 adEventListener = this.delegate;
        if (adEventListener != null) {
            adEventListener.onAdReady(adData, scriptName, adNetworkName);
        }
    }

    @Override
    public void onAdClicked(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        AdEventListener4 adEventListener = this.delegate;
        if (adEventListener != null) {
            adEventListener.onAdClicked(scriptName, adNetworkName);
        }
    }

    /**
     * The message ends with the error's string form, and it is logged whether or not a delegate
     * exists.
     */
    @Override
    public void onAdShowFail(IKAdError error, String scriptName,
                             String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        ScreenMetrics.logTo(this.logger, "showBackupForBannerInline onAdShowFail_ " + error);
        AdEventListener4 adEventListener = this.delegate;
        if (adEventListener != null) {
            adEventListener.onAdShowFail(error, scriptName, adNetworkName);
        }
    }

    /**
     * A close is forwarded unchanged and is not logged.
     */
    @Override
    public void onAdClosed(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        AdEventListener4 adEventListener = this.delegate;
        if (adEventListener != null) {
            adEventListener.onAdClosed(scriptName, adNetworkName);
        }
    }
}
