/*
 * Passes show events for a collapsible banner to a BannerAdShowCallback and ties two of them to
 * show bookkeeping. onAdShown logs, hands the container Job to AdRepository.finishShow, and only
 * then tells the delegate. onAdHideFail logs and calls finishShow the same way, then hands the
 * failure to AdManager.instance.handleShowFailure instead of to the delegate. The other events are
 * forwarded directly. The delegate is called without a null check, so it must be non-null.
 */
package com.dortalor.sdk.ik_sdk.collapse;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.dortalor.sdk.ik_sdk.loader.AdRepository;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import com.dortalor.sdk.ik_sdk.widget.BannerAdShowCallback;

public final class BannerCollapseAdListener implements AdEventListener4 {

    public final BannerAdShowCallback delegate;
    /**
     * This Job is the value given to finishShow on both onAdShown and onAdHideFail.
     */
    public final kotlinx.coroutines.Job container;
    /**
     * placementId and widgetDetail are read only on hide failure, where they go to
     * handleShowFailure.
     */
    public final String placementId;
    public final IKSdkProdWidgetDetailDto widgetDetail;

    public BannerCollapseAdListener(BannerAdShowCallback target, kotlinx.coroutines.Job adContainer, String placementId, IKSdkProdWidgetDetailDto widgetDetail) {
        this.delegate = target;
        this.container = adContainer;
        this.placementId = placementId;
        this.widgetDetail = widgetDetail;
    }

    public static String logAdReady() {
        return "showAdNetwork_  onAdReady";
    }

    public static String logAdShowFail(IKAdError error) {
        return com.ralrono.w.y.g("showAdNetwork_  onAdShowFail_ ", error);
    }

    @Override
    public void onAdShowFail(IKAdError error, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        // Show failures reach the delegate directly and do not call finishShow. Compare
        // onAdHideFail, which does both.
        this.delegate.onAdShowFail(error, scriptName, adNetworkName);
    }

    @Override
    public void onAdShown(IKSdkBaseLoadedAd adData, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adData, "adData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        Logger.logDebug("IKBannerCollapseBannerController", new com.ralrono.pl.a(20));
        // finishShow runs before the delegate, which is the reverse of the backup listeners'
        // order, so the container is handed over before the delegate hears of the show.
        AdRepository.finishShow(this.container);
        this.delegate.onAdShown(adData, scriptName, adNetworkName);
    }

    @Override
    public void onAdStarted(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdStarted(scriptName, adNetworkName);
    }

    @Override
    public void onAdHideFail(IKAdError error, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        Logger.logDebug("IKBannerCollapseBannerController", new com.ralrono.hl.c(error, 28));
        AdRepository.finishShow(this.container);
        // The delegate itself is passed along, so any result of handleShowFailure can report
        // through the same callback. Its onAdHideFail is not called here.
        AdManager.instance.handleShowFailure(this.placementId, this.widgetDetail, error, this.delegate);
    }

    @Override
    public void onAdHidden(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        // Hidden events only forward, with no finishShow or logging.
        this.delegate.onAdHidden(scriptName, adNetworkName);
    }
}
