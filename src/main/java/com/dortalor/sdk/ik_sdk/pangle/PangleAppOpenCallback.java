/*
 * Relays the show-time events of a Pangle app-open ad to an AdEventListener2 and reports the ad's
 * revenue when it appears. The Pangle SDK calls these overrides. Each one logs through the
 * PagAdapter and passes the adapter's ad type, the ad key, a show script name derived from the
 * loaded ad's priority, and the ad's UUID. onAdShowed sets the adapter's showing flag to true and
 * onAdDismissed sets it back to false, so the flag follows whether the ad is on screen. A failed
 * show instead calls the adapter's cancelLoad before the listener hears of it.
 */
package com.dortalor.sdk.ik_sdk.pangle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.bytedance.sdk.openadsdk.api.model.PAGRevenueInfo;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionCallback;
import com.dortalor.android.sdk.data.dto.AdScriptName;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2;
import com.dortalor.sdk.ik_sdk.tracking.AdRevenueTracker;

public final class PangleAppOpenCallback extends PAGAppOpenAdInteractionCallback {

    /**
     * Supplies the ad type and placement used in every report, the event log, and the showing flag
     * that the show and dismiss events toggle.
     */
    public final PagAdapter controller;
    public final AdEventListener2 listener;
    public final String adKey;
    /**
     * Wraps the Pangle ad object; its priority selects the script name and its UUID identifies the
     * ad in every listener call except onFailed.
     */
    public final IKSdkBaseLoadedAd loadedAd;

    public PangleAppOpenCallback(PagAdapter pagAdapter, AdEventListener2 listener, String adKey, IKSdkBaseLoadedAd ad) {
        this.controller = pagAdapter;
        this.listener = listener;
        this.adKey = adKey;
        this.loadedAd = ad;
    }

    @Override
    public final void onAdClicked() {
        this.controller.logEvent("showAdOnAdClicked");
        listener.onClicked(this.controller.adType, this.adKey, AdScriptName.INSTANCE.getShowValue(loadedAd.getAdPriority()), loadedAd.getUuid());
    }

    @Override
    public final void onAdDismissed() {
        this.controller.setShowing(false);
        this.controller.logEvent("showAdOnAdDismissedFullScreenContent");
        listener.onDismissed(this.controller.adType, this.adKey, AdScriptName.INSTANCE.getShowValue(loadedAd.getAdPriority()), loadedAd.getUuid());
    }

    @Override
    public final void onAdShowed() {
        // The flag is set before any listener call, so it already reads true while onShowed and
        // onImpression run.
        this.controller.setShowing(true);
        this.controller.logEvent("showAdOnAdShowedFullScreenContent");
        this.listener.onShowed(this.controller.adType, this.adKey, AdScriptName.INSTANCE.getShowValue(loadedAd.getAdPriority()), loadedAd.getAdPriority(), loadedAd.getUuid());
        // The impression is reported right after the show, with the same identifiers minus the
        // priority.
        this.listener.onImpression(this.controller.adType, this.adKey, AdScriptName.INSTANCE.getShowValue(loadedAd.getAdPriority()), loadedAd.getUuid());

        PagAdapter pagAdapter = this.controller;
        // Revenue is reported only when the ad object, its revenue info and its show eCPM are all
        // non-null; otherwise the show and impression calls above are the only output.
        PAGAppOpenAd pagAppOpenAd = (PAGAppOpenAd)loadedAd.getLoadedAd();
        String callBackAdKey  = this.adKey;
        if(pagAppOpenAd != null) {
            PAGRevenueInfo revenueInfo = pagAppOpenAd.getPAGRevenueInfo();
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
                    // For example, a revenue string of "0.0123" yields 0.0123, while null or "n/a"
                    // makes parseDouble throw, leaving shownRevenue null and the reported value
                    // 0.0.
                    double revenueValue = shownRevenue != null ? shownRevenue.doubleValue() : 0.0;
                    // The same value and currency go first to the SDK's own tracker, with the
                    // adapter's ad type, its placement and the ad key, and then to Adjust.
                    AdRevenueTracker.trackRevenue(pagAdapter.adType, revenueValue,
                            adEcpmInfo.getCurrency(),
                            adEcpmInfo.getAdUnit(),
                            adEcpmInfo.getAdnName(),
                            pagAdapter.placement,
                            callBackAdKey);
                    AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("publisher_sdk");
                    adjustAdRevenue.setRevenue(revenueValue, adEcpmInfo.getCurrency());
                    adjustAdRevenue.setAdRevenuePlacement(pagAdapter.placement);
                    String adUnit = adEcpmInfo.getAdUnit();
                    // A null ad unit reaches Adjust as "unknown", while the tracker call above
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
        // cancelLoad runs before the listener is told. The failure report uses the adapter's
        // getAdTag value rather than adType, and wraps the Pangle error in an IKAdError.
        PagAdapter.cancelLoad(this.controller);
        this.listener.onFailed(PagAdapter.getAdTag(this.controller), this.adKey, AdScriptName.INSTANCE.getShowValue(loadedAd.getAdPriority()), new IKAdError(pagErrorModel));
        PagAdapter.log(this.controller, "showAd onAdFailedToShowFullScreenContent error:" + pagErrorModel + " ");
    }
}
