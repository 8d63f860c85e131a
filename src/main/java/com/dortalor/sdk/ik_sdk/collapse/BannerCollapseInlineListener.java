/*
 * Passes show events for a collapsible inline banner to an AdEventForwarder and ties two of them
 * to show bookkeeping. onAdShown logs under the inline controller tag, hands adContainer to
 * AdRepository.finishShow, then tells the target. onAdHideFail logs, calls finishShow, and sends
 * the failure to BannerCollapseInlineController.instance.handleShowFailure rather than to the
 * target. The other events forward directly. The target is not null-checked, so it must be
 * non-null.
 */
package com.dortalor.sdk.ik_sdk.collapse;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.dortalor.sdk.ik_sdk.loader.AdRepository;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import com.dortalor.sdk.ik_sdk.widget.AdEventForwarder;

public final class BannerCollapseInlineListener implements AdEventListener4 {
    /**
     * widgetDetail and placementId are read only when a hide failure is handed to
     * handleShowFailure.
     */
    public final IKSdkProdWidgetDetailDto widgetDetail;
    public final AdEventForwarder target;
    public final String placementId;
    /**
     * This is the Job given to finishShow on a show and on a hide failure.
     */
    public final kotlinx.coroutines.Job adContainer;

    public BannerCollapseInlineListener(AdEventForwarder adEventForwarder, kotlinx.coroutines.Job ikAdContainer, String placementId, IKSdkProdWidgetDetailDto ikSdkProdWidgetDetailDto) {
        this.target = adEventForwarder;
        this.adContainer = ikAdContainer;
        this.placementId = placementId;
        this.widgetDetail = ikSdkProdWidgetDetailDto;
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
        // This path has no finishShow, unlike onAdShown and onAdHideFail.
        this.target.onAdShowFail(error, scriptName, adNetworkName);
    }

    @Override
    public void onAdShown(IKSdkBaseLoadedAd adData, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adData, "adData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        Logger.logDebug("IKBannerCollapseInlineController", new com.ralrono.ol.g(28));
        // The container goes to finishShow before the target is told, so a target that throws does
        // not skip it.
        AdRepository.finishShow(this.adContainer);
        this.target.onAdShown(adData, scriptName, adNetworkName);
    }

    @Override
    public void onAdStarted(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.target.onAdStarted(scriptName, adNetworkName);
    }

    @Override
    public void onAdHideFail(IKAdError error, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        Logger.logDebug("IKBannerCollapseInlineController", new com.ralrono.hl.c(error, 24));
        AdRepository.finishShow(this.adContainer);
        // The target is passed so that follow-up reporting from handleShowFailure goes to the same
        // forwarder. Its onAdHideFail is not called here.
        BannerCollapseInlineController.instance.handleShowFailure(this.placementId, this.widgetDetail, error, this.target);
    }

    @Override
    public void onAdHidden(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        // Hidden events only forward.
        this.target.onAdHidden(scriptName, adNetworkName);
    }
}
