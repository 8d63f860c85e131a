/*
 * Relays show, click, impression and failure events of a collapsible banner to analytics, to the
 * app's AdInteractionCallback and to a PendingResult. On onAdShowed it hands the loaded ad to the
 * AdController with two callbacks built from this listener's state; reportShown and handleShowFail
 * take the same values those callbacks are built from. The PendingResult is completed with the ad
 * when shown and with null on show failure. Every analytics event uses the stored placement and an
 * event name formed from a fixed prefix and the script name, and resolves the ad id the same way.
 */
package com.dortalor.sdk.ik_sdk.widget;

import com.app.callbacks2.AdInteractionCallback;
import com.bundled.coroutines.PendingResult;
import com.bundled.coroutines.PendingResultImpl;
import com.app.dialog.DialogResultCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.app.helpers.ShapeHelper;
import com.app.ads3.AdLoaderThunk;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto;
import com.dortalor.sdk.ik_sdk.listener.AdAnalytics;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;

public final class CollapsibleBannerListener implements AdEventListener4 {
    public final AdController controller;
    public final IKSdkProdWidgetDetailDto widgetDetail;
    /**
     * This is cast to PendingResultImpl before completing, so any other implementation fails with
     * ClassCastException.
     */
    public final PendingResult callback;
    public final String placement;
    public final AdInteractionCallback listener;

    public CollapsibleBannerListener(AdController controller, IKSdkProdWidgetDetailDto widgetDetail, PendingResult callback, String placement, AdInteractionCallback listener) {
        this.controller = controller;
        this.widgetDetail = widgetDetail;
        this.callback = callback;
        this.placement = placement;
        this.listener = listener;
    }


    /**
     * Completes the result with the shown ad, logs a show event, notifies the listener and lets
     * the controller react. The id comes from the controller's current loaded ad, then
     * getFallbackUuid, then the literal "unknown". The priority is 0 when the controller has no
     * loaded ad. Example: no loaded ad and no fallback id gives priority 0 and id "unknown".
     */
    public static final Unit reportShown(
            PendingResult callback,
            IKSdkBaseLoadedAd loadedAd,
            AdController controller,
            String adNetworkName,
            String placement,
            String scriptName,
            AdInteractionCallback listener,
            IKSdkProdWidgetDetailDto widgetDetail
    ) {
        ((PendingResultImpl) callback).complete(loadedAd);
        AdAnalytics analytics = controller.getAnalytics();
        String eventName = ShapeHelper.concatPair("bnClC2Nt_", scriptName);
        IKSdkBaseLoadedAd currentAd = AdController.getLoadedAd(controller);
        int adPriority = currentAd != null ? currentAd.getAdPriority() : 0;
        IKSdkBaseLoadedAd currentAd2 = AdController.getLoadedAd(controller);
        String uuid = currentAd2 != null ? currentAd2.getUuid() : null;
        if (uuid == null) {
            uuid = AdController.getFallbackUuid(controller);
        }

        analytics.logShowed(adNetworkName, placement, eventName, adPriority, uuid != null ? uuid : "unknown");
        listener.onAdShowed();
        AdController.onAdShown(controller, widgetDetail);
        return Unit.INSTANCE;
    }

    /**
     * Completes the result with null and then runs the normal show-failure path, which also logs
     * the error.
     */
    public static final Unit handleShowFail(PendingResult callback, CollapsibleBannerListener bannerListener, String scriptName, String adNetworkName, IKAdError ikAdError) {
        Intrinsics.checkNotNullParameter(ikAdError, "err");
        ((PendingResultImpl) callback).complete(null);
        bannerListener.onAdShowFail(ikAdError, scriptName, adNetworkName);
        return Unit.INSTANCE;
    }

    @Override
    public final void onAdLoadFail(IKAdError ikAdError, String scriptName, String adNetworkName) {
        // A load failure only has its arguments checked; the pending result is not completed here.
        Intrinsics.checkNotNullParameter(ikAdError, "error");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
    }

    @Override
    public final void onAdShowed(IKSdkBaseLoadedAd loadedAd, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(loadedAd, "adData");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.controller.onBeforeShow();
        IKAdFormat ikAdFormat = IKAdFormat.BANNER_COLLAPSE_C2;
        // The format is fixed to BANNER_COLLAPSE_C2. The AdLoaderThunk receives the same eight
        // values, in the same order, that reportShown takes. The DialogResultCallback receives the
        // first four values handleShowFail takes.
        this.controller.showAd(
                loadedAd,
                ikAdFormat,
                new AdLoaderThunk(
                        this.callback,
                        loadedAd,
                        this.controller,
                        adNetworkName,
                        this.placement,
                        scriptName,
                        this.listener,
                        this.widgetDetail,
                        0
                ),
                new DialogResultCallback((Object) this.callback, (Object) this, scriptName, (Object) adNetworkName, 3),
                this.widgetDetail
        );
    }

    @Override
    public final void onAdClick(String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        // The app listener hears of the click before the analytics event is logged.
        this.listener.onAdClick();
        AdAnalytics analytics = this.controller.getAnalytics();
        String eventName = "bnClC2Nt_" + scriptName;
        IKSdkBaseLoadedAd currentAd = AdController.getLoadedAd(this.controller);
        // Same id fallback as reportShown: the loaded ad's uuid, then the fallback uuid, then
        // "unknown".
        String uuid = currentAd != null ? currentAd.getUuid() : null;
        if (uuid == null) {
            uuid = AdController.getFallbackUuid(this.controller);
        }

        analytics.logClick(adNetworkName, this.placement, eventName, uuid != null ? uuid : "unknown");
    }

    @Override
    public final void onAdShowFail(IKAdError ikAdError, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(ikAdError, "error");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        ((PendingResultImpl) this.callback).complete(null);
        this.controller.getAnalytics().logShowFail(adNetworkName, this.placement, "bnClC2Nt_" + scriptName, ikAdError);
    }

    @Override
    public final void onAdImpression(String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        AdAnalytics analytics = this.controller.getAnalytics();
        String eventName = "bnClC2Nt_" + scriptName;
        // Impressions are only logged; neither the listener nor the pending result is touched.
        IKSdkBaseLoadedAd currentAd = AdController.getLoadedAd(this.controller);
        String uuid = currentAd != null ? currentAd.getUuid() : null;
        if (uuid == null) {
            uuid = AdController.getFallbackUuid(this.controller);
        }

        analytics.logImpression(adNetworkName, this.placement, eventName, uuid != null ? uuid : "unknown");
    }
}
