/*
 * Watches the first show attempt of a full-screen ad and decides what follows it. A ready event
 * cancels the container job and is then passed to delegate. A show failure cancels the same job
 * and goes, with the ad unit id and widget details, to AdUnitFetcher.showBackupAd together with
 * delegate, instead of to delegate itself. Error, click and impression events go straight to
 * delegate. Only ready and show-fail are logged, under "IKNativeFullScreenController_".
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

public final class FullScreenShowCallback implements AdEventListener4 {

    public final AdEventListener4 delegate;
    /**
     * Cancelled through AdRepository.cancelJob when the show resolves as ready or failed.
     * onAdError, onAdClick and onAdImpression do not touch it.
     */
    public final ConvertJob container;
    /**
     * Read only on the show-fail path, where it and widgetDetail are passed to the backup attempt.
     */
    public final String adUnitId;
    public final IKSdkProdWidgetDetailDto widgetDetail;

    public FullScreenShowCallback(AdEventListener4 adEventListener4, ConvertJob convertJob, String str, IKSdkProdWidgetDetailDto iKSdkProdWidgetDetailDto) {
        this.delegate = adEventListener4;
        this.container = convertJob;
        this.adUnitId = str;
        this.widgetDetail = iKSdkProdWidgetDetailDto;
    }

    @Override
    public final void onAdReady(IKSdkBaseLoadedAd adData, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(adData, "adData");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        Logger.logDebug("IKNativeFullScreenController_",  FullScreenShowCallback::adReadyMessage);
        // The job is cancelled before the delegate call, so an exception from the delegate cannot
        // skip the cancellation.
        AdRepository.cancelJob(this.container);
        this.delegate.onAdReady(adData, scriptName, adNetworkName);
    }

    @Override
    public final void onAdShowFail(IKAdError err, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(err, "error");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        Logger.logDebug("IKNativeFullScreenController_", () -> adShowFailMessage(err));
        AdRepository.cancelJob(this.container);
        // The delegate gets no onAdShowFail from this class. The error travels to showBackupAd
        // together with the delegate.
        AdUnitFetcher.INSTANCE.showBackupAd(this.adUnitId, this.widgetDetail, err, this.delegate);
    }

    @Override
    public final void onAdError(IKAdError err, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(err, "error");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdError(err, scriptName, adNetworkName);
    }

    @Override
    public final void onAdClick(String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdClick(scriptName, adNetworkName);
    }

    @Override
    public final void onAdImpression(String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdImpression(scriptName, adNetworkName);
    }

    /**
     * Two spaces follow the underscore, matching the show-fail prefix. NativeAdRelayCallback logs
     * the same two texts.
     */
    public static final String adReadyMessage() {
        return "showAdNetwork_  onAdReady";
    }

    public static final String adShowFailMessage(IKAdError error) {
        return HashCombiner.concat("showAdNetwork_  onAdShowFail_ ", error);
    }
}
