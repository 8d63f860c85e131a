/*
 * Wraps an AdShowTracker for one banner show attempt and passes the attempt's Job to
 * AdRepository.setPendingJob when the ad becomes ready or fails to show. Load failure, click and
 * close go straight to the tracker. A show failure is not forwarded to the tracker's onAdShowFail.
 * Instead, the tracker is handed to reportShowFail on the shared AdConfigRepository instance,
 * together with the stored scriptName, widgetDetail and the error. Ready and show failure both log
 * under the BannerController tag before acting.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.dortalor.sdk.ik_sdk.loader.AdRepository;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import com.dortalor.sdk.ik_sdk.widget.AdShowTracker;

public final class BannerShowListener implements AdEventListener4 {

    public final AdShowTracker delegate;
    /**
     * The Job passed to AdRepository.setPendingJob on both ready and show failure.
     */
    public final kotlinx.coroutines.Job adSession;
    /**
     * Captured at construction. onAdShowFail reports this value, not the scriptName argument that
     * the callback receives.
     */
    public final String scriptName;
    /**
     * Passed only to reportShowFail.
     */
    public final IKSdkProdWidgetDetailDto widgetDetail;

    public BannerShowListener(AdShowTracker delegate, kotlinx.coroutines.Job adSession, String scriptName,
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
     * The Job goes to setPendingJob before the tracker's onAdReady is called, so that call happens
     * first.
     */
    @Override
    public void onAdReady(IKSdkBaseLoadedAd adData, String scriptName,
                          String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adData, "adData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        Logger.logDebug("BannerController", BannerShowListener::adReadyLogMessage);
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
     * adNetworkName is checked but not passed on. The report uses the stored scriptName and
     * widgetDetail instead of the callback's values.
     */
    @Override
    public void onAdShowFail(IKAdError error, String scriptName,
                             String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        Logger.logDebug("BannerController", () -> adShowFailLogMessage(error));
        // Order on this path: log, then setPendingJob with the stored Job, then reportShowFail,
        // which receives the tracker as its last argument.
        AdConfigRepository repository = AdConfigRepository.instance;
        AdRepository.setPendingJob(this.adSession);
        repository.reportShowFail(this.scriptName, this.widgetDetail, error, this.delegate);
    }

    public static String adShowFailLogMessage(IKAdError error) {
        return "showAdNetwork_  onAdShowFail_ " + error;
    }

    /**
     * A close goes straight to the tracker, with no pending-job call.
     */
    @Override
    public void onAdClosed(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdClosed(scriptName, adNetworkName);
    }
}
