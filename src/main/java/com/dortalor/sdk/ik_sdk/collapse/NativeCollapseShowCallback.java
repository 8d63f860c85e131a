/*
 * Turns the five show events of the native collapse ad into calls on a CollapsibleBannerListener,
 * and on a failed load hands over to the backup ad. Both show success and load failure store the
 * given job as CollapseJobHolder's current job before acting, so the job is recorded while the ad
 * is shown or while the backup runs. The events are renamed on the way: show fail becomes
 * onAdLoadFail, show ready becomes onAdClick and load ready becomes onAdImpression.
 */
package com.dortalor.sdk.ik_sdk.collapse;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.dortalor.sdk.ik_sdk.loader.CollapseJobHolder;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import com.dortalor.sdk.ik_sdk.widget.CollapsibleBannerListener;
import com.ralrono.effects.HashCombiner;

/**
 * Show callback for the native collapse ad. On show success it records the
 * current job; on load failure it records the job and hands over to the
 * backup ad.
 */
public final class NativeCollapseShowCallback implements AdEventListener4 {

    public final CollapsibleBannerListener controller;
    /**
     * Stored into CollapseJobHolder on show success and load failure; this class never clears it.
     */
    public final kotlinx.coroutines.Job state;
    public final String placement;
    public final IKSdkProdWidgetDetailDto widgetDetail;

    public NativeCollapseShowCallback(CollapsibleBannerListener controller, kotlinx.coroutines.Job state, String placement, IKSdkProdWidgetDetailDto widgetDetail) {
        this.controller = controller;
        this.state = state;
        this.placement = placement;
        this.widgetDetail = widgetDetail;
    }

    @Override
    public void onShowFail(IKAdError error, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        // A show failure is reported to the controller but, unlike a load failure, does not store
        // the job or try the backup ad.
        controller.onAdLoadFail(error, scriptName, adNetworkName);
    }

    @Override
    public void onShowSuccess(IKSdkBaseLoadedAd adData, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adData, "adData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        Logger.logDebug("IKNativeCollapseNativeController", () -> "showAdNetwork_  onAdReady");
        // The job is stored before the controller is told, so code the controller runs already
        // sees it as current.
        CollapseJobHolder.setCurrentJob(state);
        controller.onAdShowed(adData, scriptName, adNetworkName);
    }

    @Override
    public void onShowReady(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        controller.onAdClick(scriptName, adNetworkName);
    }

    @Override
    public void onLoadFail(IKAdError error, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        Logger.logDebug("IKNativeCollapseNativeController", () -> HashCombiner.combine("showAdNetwork_  onAdShowFail_ ", error));
        // Stored before showBackupAd runs, so the job is current while the backup is tried;
        // BackupShowCallback resets the holder to null on its own show success and load failure.
        CollapseJobHolder.setCurrentJob(state);
        NativeCollapseController.INSTANCE.showBackupAd(placement, widgetDetail, error, controller);
    }

    @Override
    public void onLoadReady(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        controller.onAdImpression(scriptName, adNetworkName);
    }
}
