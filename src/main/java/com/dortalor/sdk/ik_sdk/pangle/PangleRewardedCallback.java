/*
 * Relays the show-time and reward events of a Pangle rewarded ad to an AdEventListener2 and
 * reports its revenue when it appears. The Pangle SDK calls these overrides. Each one passes the
 * PagRewardedLoader's ad unit id, the ad key, a show script name derived from the loaded ad's
 * priority, and usually the ad's UUID. onAdShowed and onAdDismissed toggle the loader's showing
 * flag, and a failed show resets its loading state. An earned reward reaches the listener as
 * onAdEvent.
 */
package com.dortalor.sdk.ik_sdk.pangle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.bytedance.sdk.openadsdk.api.model.PAGRevenueInfo;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionCallback;
import com.dortalor.android.sdk.data.dto.AdScriptName;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2;
import com.dortalor.sdk.ik_sdk.tracking.AdRevenueTracker;

public final class PangleRewardedCallback extends PAGRewardedAdInteractionCallback {

    /**
     * Supplies the ad unit id and ad type used in the reports, the event log, and the showing
     * flag.
     */
    public final PagRewardedLoader controller;
    public final AdEventListener2 listener;
    public final String adKey;
    /**
     * Wraps the Pangle ad object; its priority selects the script name and its UUID identifies the
     * ad in every listener call except onFailed.
     */
    public final IKSdkBaseLoadedAd loadedAd;

    public PangleRewardedCallback(PagRewardedLoader pagRewardedLoader, AdEventListener2 listener, String adKey, IKSdkBaseLoadedAd ad) {
        this.controller = pagRewardedLoader;
        this.listener = listener;
        this.adKey = adKey;
        this.loadedAd = ad;
    }

    @Override
    public final void onAdClicked() {
        this.controller.logEvent("showAdOnAdClicked");
        this.listener.onClicked(this.controller.adUnitId, this.adKey, AdScriptName.INSTANCE.getShowValue(loadedAd.getAdPriority()), loadedAd.getUuid());
    }

    @Override
    public final void onAdDismissed() {
        this.controller.setShowing(false);
        this.controller.logEvent("showAdOnAdDismissedFullScreenContent");
        this.listener.onDismissed(this.controller.adUnitId, this.adKey, AdScriptName.INSTANCE.getShowValue(loadedAd.getAdPriority()), loadedAd.getUuid());
    }

    @Override
    public final void onAdShowed() {
        // Set before any listener call, so the flag already reads true while onShowed and
        // onImpression run.
        this.controller.setShowing(true);
        this.controller.logEvent("showAdOnAdShowedFullScreenContent");
        this.listener.onShowed(this.controller.adUnitId, this.adKey, AdScriptName.INSTANCE.getShowValue(loadedAd.getAdPriority()), loadedAd.getAdPriority(), loadedAd.getUuid());
        // The impression follows the show at once, with the same identifiers minus the priority.
        this.listener.onImpression(this.controller.adUnitId, this.adKey, AdScriptName.INSTANCE.getShowValue(loadedAd.getAdPriority()), loadedAd.getUuid());

        PagRewardedLoader pagRewardedLoader = this.controller;
        // Revenue is reported only when the ad object, its revenue info and its show eCPM are all
        // non-null; otherwise the show and impression calls are the only output.
        PAGRewardedAd pagRewardedAd = (PAGRewardedAd) loadedAd.getLoadedAd();
        String callBackAdKey  = this.adKey;
        if(pagRewardedAd != null) {
            PAGRevenueInfo revenueInfo = pagRewardedAd.getPAGRevenueInfo();
            if(revenueInfo != null) {
                PAGAdEcpmInfo adEcpmInfo = revenueInfo.getShowEcpm();
                if(adEcpmInfo != null){
                    // Unparsable or missing revenue counts as 0
                    Double shownRevenue;
                    try {
                        shownRevenue = Double.parseDouble(adEcpmInfo.getRevenue());
                    } catch (Throwable th) {
                        shownRevenue = null;
                    }
                    // For example, "0.75" yields 0.75, while a null or non-numeric string makes
                    // parseDouble throw, so 0.0 is sent.
                    double revenueValue = shownRevenue != null ? shownRevenue.doubleValue() : 0.0;
                    // The loader's ad unit id is the first tracker argument and its ad type fills
                    // the placement slot; Adjust receives the same ad type as its placement below.
                    AdRevenueTracker.trackRevenue(pagRewardedLoader.adUnitId, revenueValue,
                            adEcpmInfo.getCurrency(),
                            adEcpmInfo.getAdUnit(),
                            adEcpmInfo.getAdnName(),
                            pagRewardedLoader.adType,
                            callBackAdKey);
                    AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("publisher_sdk");
                    adjustAdRevenue.setRevenue(revenueValue, adEcpmInfo.getCurrency());
                    adjustAdRevenue.setAdRevenuePlacement(pagRewardedLoader.adType);
                    String adUnit = adEcpmInfo.getAdUnit();
                    // A null ad unit is sent to Adjust as "unknown"; the tracker call above
                    // receives it unchanged.
                    adjustAdRevenue.setAdRevenueUnit(adUnit == null ? "unknown" : adUnit);
                    Adjust.trackAdRevenue(adjustAdRevenue);
                }
            }
        }
    }

    @Override
    public final void onAdShowFailed(PAGErrorModel pagErrorModel) {
        super.onAdShowFailed(pagErrorModel);
        // Loading state is reset before the failure is reported. The report uses the loader's
        // getTag value and wraps the Pangle error in an IKAdError.
        PagRewardedLoader.resetLoading(this.controller);
        this.listener.onFailed(PagRewardedLoader.getTag(this.controller), this.adKey, AdScriptName.INSTANCE.getShowValue(loadedAd.getAdPriority()), new IKAdError(pagErrorModel));
        PagRewardedLoader.logMessage(this.controller, "showAd onAdFailedToShowFullScreenContent error:" + pagErrorModel + " ");
    }

    @Override
    public final void onUserEarnedReward(PAGRewardItem rewardItem) {
        // Only the ad identifiers are forwarded; the reward item's contents are not passed to the
        // listener.
        this.listener.onAdEvent(this.controller.adUnitId, this.adKey, AdScriptName.INSTANCE.getShowValue(loadedAd.getAdPriority()), loadedAd.getUuid());
    }
}
