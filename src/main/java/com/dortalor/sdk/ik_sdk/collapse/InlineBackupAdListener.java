/*
 * Passes the five AdEventListener4 events of an inline backup ad show to an optional delegate,
 * after each handler checks its non-null parameters. onAdReady and onAdShowFail also write a debug
 * entry under the inline controller tag, then end with AdRepository.finishShow(null) whether or
 * not a delegate is set. onAdError, onAdClick and onAdImpression only pass through.
 * logBackupAdReady returns a fixed text, and logBackupShowFail passes its prefix and the error to
 * com.ralrono.w.y.g.
 */
package com.dortalor.sdk.ik_sdk.collapse;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.dortalor.sdk.ik_sdk.loader.AdRepository;
import com.dortalor.sdk.ik_sdk.startup.Logger;

/**
 * Wraps the listener for an inline backup ad show. The delegate may be null, and then every event
 * is dropped; onAdReady and onAdShowFail still run finishShow.
 */
public final class InlineBackupAdListener implements AdEventListener4 {
    /**
     * Never reassigned after construction, so a listener built with null drops the forwarded
     * events for its whole life.
     */
    public final AdEventListener4 delegate;

    public InlineBackupAdListener(AdEventListener4 adEventListener) {
        this.delegate = adEventListener;
    }

    public static String logBackupAdReady() {
        return "showAdNetworkBackup_ onAdReady";
    }

    public static String logBackupShowFail(IKAdError error) {
        return com.ralrono.w.y.g("showAdNetworkBackup_ onAdShowFail_ ", error);
    }

    @Override
    public void onAdError(IKAdError error, String scriptName, String adNetworkName) {
        // Any null argument throws here before the delegate is consulted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        AdEventListener4 adEventListener = this.delegate;
        if (adEventListener != null) {
            adEventListener.onAdError(error, scriptName, adNetworkName);
        }
    }

    @Override
    public void onAdReady(IKSdkBaseLoadedAd adData, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adData, "adData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        // The log entry comes before the delegate call, so it is written even if the delegate
        // throws.
        Logger.logDebug("IKBannerCollapseInlineController", new com.ralrono.pl.a(0));
        AdEventListener4 adEventListener = this.delegate;
        if (adEventListener != null) {
            adEventListener.onAdReady(adData, scriptName, adNetworkName);
        }
        // This is reached only after the delegate returns normally. A throwing delegate skips
        // finishShow.
        AdRepository.finishShow(null);
    }

    @Override
    public void onAdClick(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        AdEventListener4 adEventListener = this.delegate;
        if (adEventListener != null) {
            adEventListener.onAdClick(scriptName, adNetworkName);
        }
    }

    @Override
    public void onAdShowFail(IKAdError error, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        // The error is logged before forwarding, so the same error object appears in the log and
        // in the delegate call.
        Logger.logDebug("IKBannerCollapseInlineController", new com.ralrono.hl.c(error, 26));
        AdEventListener4 adEventListener = this.delegate;
        if (adEventListener != null) {
            adEventListener.onAdShowFail(error, scriptName, adNetworkName);
        }
        // As in onAdReady: the delegate first, then finishShow with null.
        AdRepository.finishShow(null);
    }

    /**
     * Clicks and impressions do not call finishShow. Only onAdReady and onAdShowFail end the show
     * in this class.
     */
    @Override
    public void onAdImpression(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        AdEventListener4 adEventListener = this.delegate;
        if (adEventListener != null) {
            adEventListener.onAdImpression(scriptName, adNetworkName);
        }
    }
}
