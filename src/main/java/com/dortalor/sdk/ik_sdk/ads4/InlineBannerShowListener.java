/*
 * Wraps an AdShowReporter for one inline banner show attempt and passes the attempt's Job to
 * AdRepository.setPendingJob when the ad becomes ready or fails to show. Load failure, click and
 * close go straight to the reporter. On a show failure, reportShowFail on the shared AdManager
 * instance receives the stored scriptName, widgetDetail and the reporter. The error itself is only
 * written to the log and is not passed on. Both logging paths use the BannerInlineController_ tag.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.dortalor.sdk.ik_sdk.loader.AdRepository;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import com.dortalor.sdk.ik_sdk.widget.AdShowReporter;

public final class InlineBannerShowListener implements AdEventListener4 {

    public final AdShowReporter delegate;
    /**
     * The Job passed to setPendingJob on both ready and show failure.
     */
    public final kotlinx.coroutines.Job adSession;
    /**
     * Captured at construction. It takes precedence over the scriptName argument of each callback
     * when a show failure is reported.
     */
    public final String scriptName;
    /**
     * Passed only to reportShowFail.
     */
    public final IKSdkProdWidgetDetailDto widgetDetail;

    public InlineBannerShowListener(AdShowReporter delegate, kotlinx.coroutines.Job adSession, String scriptName,
                                    IKSdkProdWidgetDetailDto widgetDetail) {
        this.delegate = delegate;
        this.adSession = adSession;
        this.scriptName = scriptName;
        this.widgetDetail = widgetDetail;
    }

    @Override
    public void onAdLoadFail(IKAdError error, String scriptName,
                             String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdLoadFail(error, scriptName, adNetworkName);
    }

    /**
     * Order: log, setPendingJob with the stored Job, then the reporter's onAdReady.
     */
    @Override
    public void onAdReady(IKSdkBaseLoadedAd adData, String scriptName,
                          String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adData, "adData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        Logger.logDebug("BannerInlineController_",
                () -> adReadyLogMessage());
        AdRepository.setPendingJob(this.adSession);
        this.delegate.onAdReady(adData, scriptName, adNetworkName);
    }

    public static String adReadyLogMessage() {
        return "showAdNetwork_  onAdReady";
    }

    @Override
    public void onAdClicked(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdClicked(scriptName, adNetworkName);
    }

    /**
     * The error and adNetworkName are checked, but neither reaches reportShowFail; only the log
     * message contains the error.
     */
    @Override
    public void onAdShowFail(IKAdError error, String scriptName,
                             String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        Logger.logDebug("BannerInlineController_",
                () -> adShowFailLogMessage(error));
        // The manager instance is read before setPendingJob runs, and the report comes last.
        AdManager manager = AdManager.instance;
        AdRepository.setPendingJob(this.adSession);
        manager.reportShowFail(this.scriptName, this.widgetDetail, this.delegate);
    }

    public static String adShowFailLogMessage(IKAdError error) {
        return "showAdNetwork_  onAdShowFail_ " + error;
    }

    /**
     * A close goes straight to the reporter, with no pending-job call.
     */
    @Override
    public void onAdClosed(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdClosed(scriptName, adNetworkName);
    }
}
