/*
 * Reports one screen's ad events to an AdController's analytics and relays them to an
 * AdInteractionCallback. Clicks, impressions and show failures are reported immediately from
 * whatever ad the controller holds at that moment, using its priority and uuid. A showed event
 * resets the controller and hands the event's ad to AdController.handleLoaded. That call also
 * receives a ReportThunk made from the same values reportShowed takes and an ActionInvoker made
 * from this tracker and the event's names. Load failures are ignored.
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

public final class AdShowTracker implements AdEventListener4 {
    /**
     * Controller read on each event for analytics, loadedAd and fallbackUuid; nothing from it is
     * cached here.
     */
    public final AdController manager;
    public final String screenName;
    public final AdInteractionCallback listener;
    public final IKSdkProdWidgetDetailDto detail;

    public AdShowTracker(AdController adController, String screenName, AdInteractionCallback adInteractionCallback, IKSdkProdWidgetDetailDto detail) {
        super();
        this.manager = adController;
        this.screenName = screenName;
        this.listener = adInteractionCallback;
        this.detail = detail;
    }

    @Override
    public final void onAdClick(String scriptName, String adNetworkName) {
        // The listener hears of the click first, ahead of the analytics report.
        this.listener.onAdClick();
        AdAnalytics adAnalytics = this.manager.analytics;
        String logScreenName = this.screenName;
        AdScriptName adScriptName = AdScriptName.INSTANCE;
        IKSdkBaseLoadedAd loadedAd = this.manager.loadedAd;
        // A missing loaded ad means priority 0, so getShowValue(0) is what gets reported.
        String showValue = adScriptName.getShowValue(loadedAd != null ? loadedAd.getAdPriority() : 0);
        String uuid = loadedAd != null ? loadedAd.getUuid() : null;
        // The uuid falls back from the loaded ad to fallbackUuid to "unknown". For example, an ad
        // with a null uuid and a fallbackUuid of "abc" reports "abc", so a null uuid never reaches
        // the report.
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
        // The failure report takes the error instead of a uuid, and the listener is notified after
        // it.
        adAnalytics.reportShowFail(adNetworkName, logScreenName, adScriptName.getShowValue(loadedAd != null ? loadedAd.getAdPriority() : 0), error);
        this.listener.onAdShowFail(error);
    }

    @Override
    public final void onAdShowed(IKSdkBaseLoadedAd adData, String scriptName, String adNetworkName) {
        // Reset comes before handleLoaded, which receives the ad from the event, not the
        // controller's loadedAd.
        this.manager.resetState();
        AdController adController = this.manager;
        String str2 = this.screenName;
        AdController.handleLoaded(
            adController, adData,
            new ReportThunk(adController, adNetworkName, str2, this.listener, this.detail, 0),
            new ActionInvoker(1, this, scriptName, adNetworkName)
        );
    }

    @Override
    public final void onAdLoadFail(IKAdError error, String scriptName, String adNetworkName) {
    }

    /**
     * Static adapter that reorders its arguments into onAdShowFail(error, scriptName,
     * adNetworkName) and returns Unit for use as a Kotlin function value.
     */
    public static final kotlin.Unit forwardShowFail(AdShowTracker adShowTracker, String scriptName, String adNetworkName, IKAdError err) {
        adShowTracker.onAdShowFail(err, scriptName, adNetworkName);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Reports showed from the controller's current state, then calls onAdShowed, then stores the
     * detail on the controller.
     */
    public static final kotlin.Unit reportShowed(AdController adController, String adNetworkName, String screenName, AdInteractionCallback adInteractionCallback, IKSdkProdWidgetDetailDto detail) {
        // The priority appears both through getShowValue and as the raw value, 0 for each when no
        // ad is loaded. The uuid uses the loaded ad, fallbackUuid, "unknown" order.
        adController.analytics.reportShowed(adNetworkName, screenName, AdScriptName.INSTANCE.getShowValue(adController.loadedAd != null ? adController.loadedAd.getAdPriority() : 0), adController.loadedAd != null ? adController.loadedAd.getAdPriority() : 0, adController.loadedAd != null && adController.loadedAd.getUuid() != null ? adController.loadedAd.getUuid() : adController.fallbackUuid != null ? adController.fallbackUuid : "unknown");
        adInteractionCallback.onAdShowed();
        adController.setWidgetDetail(detail);
        return kotlin.Unit.INSTANCE;
    }
}
