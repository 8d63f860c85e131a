/*
 * Watches the first show attempt of a native ad. A ready event cancels the container job and
 * reaches delegate. A show failure cancels the job and goes, with the ad unit id, widget details
 * and delegate, to ServiceLocator.showBackupAd instead of to delegate. Error, click and impression
 * events pass straight through. The steps match FullScreenShowCallback except for the
 * "IKNativeController_" log tag and the object that receives the backup request.
 */
package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.dortalor.sdk.ik_sdk.loader.AdRepository;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import com.shaded.async.ConvertJob;
import com.ralrono.effects.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdRelayCallback implements AdEventListener4 {

    public final AdEventListener4 delegate;
    /**
     * Cancelled when the show resolves as ready or failed. Error, click and impression events
     * leave it alone.
     */
    public final ConvertJob container;
    /**
     * Read only on the show-fail path, where it and widgetDetail describe the unit for the backup
     * attempt.
     */
    public final String adUnitId;
    public final IKSdkProdWidgetDetailDto widgetDetail;

    public NativeAdRelayCallback(AdEventListener4 adEventListener4, ConvertJob convertJob, String str,
            IKSdkProdWidgetDetailDto iKSdkProdWidgetDetailDto) {
        this.delegate = adEventListener4;
        this.container = convertJob;
        this.adUnitId = str;
        this.widgetDetail = iKSdkProdWidgetDetailDto;
    }

    @Override
    public final void onAdReady(IKSdkBaseLoadedAd iKSdkBaseLoadedAd, String str, String str2) {
        Intrinsics.checkNotNullParameter(iKSdkBaseLoadedAd, "adData");
        Intrinsics.checkNotNullParameter(str, "scriptName");
        Intrinsics.checkNotNullParameter(str2, "adNetworkName");
        Logger.logDebug("IKNativeController_", NativeAdRelayCallback::adReadyMessage);
        // The job is cancelled before forwarding, so an exception from delegate cannot skip the
        // cancellation.
        AdRepository.cancelJob(this.container);
        this.delegate.onAdReady(iKSdkBaseLoadedAd, str, str2);
    }

    @Override
    public final void onAdShowFail(IKAdError iKAdError, String str, String str2) {
        Intrinsics.checkNotNullParameter(iKAdError, "error");
        Intrinsics.checkNotNullParameter(str, "scriptName");
        Intrinsics.checkNotNullParameter(str2, "adNetworkName");
        Logger.logDebug("IKNativeController_", () -> adShowFailMessage(iKAdError));
        AdRepository.cancelJob(this.container);
        // The delegate gets no onAdShowFail here. It is passed to showBackupAd along with the
        // original error.
        ServiceLocator.INSTANCE.showBackupAd(this.adUnitId, this.widgetDetail, iKAdError, this.delegate);
    }

    @Override
    public final void onAdError(IKAdError iKAdError, String str, String str2) {
        Intrinsics.checkNotNullParameter(iKAdError, "error");
        Intrinsics.checkNotNullParameter(str, "scriptName");
        Intrinsics.checkNotNullParameter(str2, "adNetworkName");
        // Errors neither cancel the job nor start a backup.
        this.delegate.onAdError(iKAdError, str, str2);
    }

    @Override
    public final void onAdClick(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "scriptName");
        Intrinsics.checkNotNullParameter(str2, "adNetworkName");
        this.delegate.onAdClick(str, str2);
    }

    @Override
    public final void onAdImpression(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "scriptName");
        Intrinsics.checkNotNullParameter(str2, "adNetworkName");
        this.delegate.onAdImpression(str, str2);
    }

    public static final String adReadyMessage() {
        return "showAdNetwork_  onAdReady";
    }

    public static final String adShowFailMessage(IKAdError error) {
        return HashCombiner.concat("showAdNetwork_  onAdShowFail_ ", error);
    }

}
