/*
 * Turns ad events for one screen into analytics reports on an AdController and into calls on an
 * AdInteractionCallback. Click, impression and show-fail events are reported at once, each reading
 * the controller's current loaded ad for its priority and uuid at that moment. A showed event
 * resets the controller, then passes the event's ad to AdController.handleLoaded. With it go a
 * ReportThunk built from the same values reportShowed takes and an ActionInvoker built from this
 * reporter and the event's names. Load failures produce neither a report nor a callback.
 */
package com.dortalor.sdk.ik_sdk.widget;

import com.dortalor.android.sdk.data.dto.AdScriptName;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto;
import com.dortalor.sdk.ik_sdk.listener.AdAnalytics;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.app.callbacks2.AdInteractionCallback;
import com.dortalor.pdf.reader.action.ActionInvoker;
import com.sdkcore.lambdas.ReportThunk;

public final class AdShowReporter implements AdEventListener4 {
    /**
     * Shared controller whose analytics, loadedAd and fallbackUuid are read anew on every event,
     * not captured at construction.
     */
    public final AdController manager;
    public final String screenName;
    public final AdInteractionCallback listener;
    public final IKSdkProdWidgetDetailDto detail;

    public AdShowReporter(AdController adController, String screenName, AdInteractionCallback adInteractionCallback, IKSdkProdWidgetDetailDto detail) {
        super();
        this.manager = adController;
        this.screenName = screenName;
        this.listener = adInteractionCallback;
        this.detail = detail;
    }

    @Override
    public final void onAdClick(String scriptName, String adNetworkName) {
        // The callback is told of the click before the report is assembled.
        this.listener.onAdClick();
        AdAnalytics adAnalytics = this.manager.analytics;
        String logScreenName = this.screenName;
        AdScriptName adScriptName = AdScriptName.INSTANCE;
        IKSdkBaseLoadedAd loadedAd = this.manager.loadedAd;
        // With no loaded ad the priority falls back to 0, so the report gets getShowValue(0).
        String showValue = adScriptName.getShowValue(loadedAd != null ? loadedAd.getAdPriority() : 0);
        String uuid = loadedAd != null ? loadedAd.getUuid() : null;
        // The uuid comes from the loaded ad, then the controller's fallbackUuid, then the literal
        // "unknown". For example, loadedAd null and fallbackUuid null give "unknown", so the
        // report never receives a null uuid.
        if (uuid == null) {
            uuid = this.manager.fallbackUuid;
            if (uuid == null) {
                uuid = "unknown";
            }
        }
        adAnalytics.reportClicked(adNetworkName, logScreenName, showValue, uuid);
    }

    @Override
    public final void onAdImpression(String scriptName, String adNetworkName) {
        AdAnalytics adAnalytics = this.manager.analytics;
        String logScreenName = this.screenName;
        AdScriptName adScriptName = AdScriptName.INSTANCE;
        IKSdkBaseLoadedAd loadedAd = this.manager.loadedAd;
        String showValue = adScriptName.getShowValue(loadedAd != null ? loadedAd.getAdPriority() : 0);
        String uuid = loadedAd != null ? loadedAd.getUuid() : null;
        if (uuid == null) {
            uuid = this.manager.fallbackUuid;
            if (uuid == null) {
                uuid = "unknown";
            }
        }
        adAnalytics.reportImpression(adNetworkName, logScreenName, showValue, uuid);
    }

    @Override
    public final void onAdShowFail(IKAdError error, String scriptName, String adNetworkName) {
        AdAnalytics adAnalytics = this.manager.analytics;
        String logScreenName = this.screenName;
        AdScriptName adScriptName = AdScriptName.INSTANCE;
        IKSdkBaseLoadedAd loadedAd = this.manager.loadedAd;
        // Show failures carry the error where the other reports carry a uuid, and the callback is
        // told only after the report.
        adAnalytics.reportShowFail(adNetworkName, logScreenName, adScriptName.getShowValue(loadedAd != null ? loadedAd.getAdPriority() : 0), error);
        this.listener.onAdShowFail(error);
    }

    @Override
    public final void onAdShowed(IKSdkBaseLoadedAd adData, String scriptName, String adNetworkName) {
        // The controller is reset before the ad is handed on, and handleLoaded gets the ad from
        // the event rather than the controller's loadedAd.
        this.manager.resetState();
        AdController adController = this.manager;
        String str2 = this.screenName;
        AdController.handleLoaded(
            adController, adData,
            new ReportThunk(adController, adNetworkName, str2, this.listener, this.detail, 1),
            new ActionInvoker(2, this, scriptName, adNetworkName)
        );
    }

    @Override
    public final void onAdLoadFail(IKAdError error, String scriptName, String adNetworkName) {
    }

    /**
     * Static adapter that reorders its arguments into onAdShowFail(error, scriptName,
     * adNetworkName) and returns Unit so it fits a Kotlin function type.
     */
    public static final kotlin.Unit forwardShowFail(AdShowReporter adShowReporter, String scriptName, String adNetworkName, IKAdError err) {
        adShowReporter.onAdShowFail(err, scriptName, adNetworkName);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Reports the showed event from the controller's current state, then notifies the callback,
     * then stores the widget detail on the controller.
     */
    public static final kotlin.Unit reportShowed(AdController adController, String adNetworkName, String screenName, AdInteractionCallback adInteractionCallback, IKSdkProdWidgetDetailDto detail) {
        // The priority is passed twice, once mapped through getShowValue and once raw, and both
        // use 0 when there is no loaded ad. The uuid follows the same loaded ad, fallbackUuid,
        // "unknown" chain as the other reports.
        adController.analytics.reportShowed(adNetworkName, screenName, AdScriptName.INSTANCE.getShowValue(adController.loadedAd != null ? adController.loadedAd.getAdPriority() : 0), adController.loadedAd != null ? adController.loadedAd.getAdPriority() : 0, adController.loadedAd != null && adController.loadedAd.getUuid() != null ? adController.loadedAd.getUuid() : adController.fallbackUuid != null ? adController.fallbackUuid : "unknown");
        adInteractionCallback.onAdShowed();
        adController.setWidgetDetail(detail);
        return kotlin.Unit.INSTANCE;
    }
}
