/*
 * Forwards events from a backup banner show to an optional delegate. After a ready or show-failure
 * event, it calls AdRepository.setPendingJob with null. BannerShowListener passes its Job to
 * setPendingJob before forwarding; this class passes null after forwarding. When the delegate is
 * null the forward is skipped, but the setPendingJob(null) call still runs. Ready and show failure
 * are logged under the BannerController tag, with the showAdNetworkBackup_ prefix.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.dortalor.sdk.ik_sdk.loader.AdRepository;
import com.dortalor.sdk.ik_sdk.startup.Logger;

public final class ForwardingAdListener implements AdEventListener4 {

    /**
     * May be null. Each method checks it before forwarding.
     */
    public final AdEventListener4 delegate;

    public ForwardingAdListener(AdEventListener4 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdLoadFail(IKAdError error, String scriptName,
                             String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        AdEventListener4 adEventListener4 = this.delegate;
        if (adEventListener4 != null) {
            adEventListener4.onAdLoadFail(error, scriptName, adNetworkName);
        }
    }

    /**
     * Order: log, forward to the delegate, then setPendingJob(null). If the delegate throws,
     * setPendingJob is not reached.
     */
    @Override
    public void onAdReady(IKSdkBaseLoadedAd adData, String scriptName,
                          String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adData, "adData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        Logger.logDebug("BannerController", ForwardingAdListener::adReadyLogMessage);
        AdEventListener4 adEventListener4 = this.delegate;
        if (adEventListener4 != null) {
            adEventListener4.onAdReady(adData, scriptName, adNetworkName);
        }
        AdRepository.setPendingJob((kotlinx.coroutines.Job) null);
    }

    public static String adReadyLogMessage() {
        return "showAdNetworkBackup_ onAdReady";
    }

    /**
     * A click is forwarded only; it is not logged and has no pending-job call.
     */
    @Override
    public void onAdClicked(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        AdEventListener4 adEventListener4 = this.delegate;
        if (adEventListener4 != null) {
            adEventListener4.onAdClicked(scriptName, adNetworkName);
        }
    }

    /**
     * Unlike BannerShowListener, a show failure here goes to the delegate's own onAdShowFail
     * instead of a repository report.
     */
    @Override
    public void onAdShowFail(IKAdError error, String scriptName,
                             String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        Logger.logDebug("BannerController", () -> adShowFailLogMessage(error));
        AdEventListener4 adEventListener4 = this.delegate;
        if (adEventListener4 != null) {
            adEventListener4.onAdShowFail(error, scriptName, adNetworkName);
        }
        // Runs after the forward, and runs even when there is no delegate.
        AdRepository.setPendingJob((kotlinx.coroutines.Job) null);
    }

    public static String adShowFailLogMessage(IKAdError error) {
        return "showAdNetworkBackup_ onAdShowFail_ " + error;
    }

    /**
     * A close is forwarded only, with no pending-job call.
     */
    @Override
    public void onAdClosed(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        AdEventListener4 adEventListener4 = this.delegate;
        if (adEventListener4 != null) {
            adEventListener4.onAdClosed(scriptName, adNetworkName);
        }
    }
}
