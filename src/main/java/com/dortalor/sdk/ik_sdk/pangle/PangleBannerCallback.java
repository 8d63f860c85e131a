/*
 * Relays display and click events of a Pangle banner to an AdEventListener4 and reports the
 * banner's revenue when it is shown. Each listener call carries the placement string given to the
 * constructor and the adapter's ad unit id. Unlike the full-screen callbacks, it keeps no showing
 * flag and writes no event log. onAdShowed sends revenue before it notifies the listener.
 */
package com.dortalor.sdk.ik_sdk.pangle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionCallback;
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;
import com.bytedance.sdk.openadsdk.api.model.PAGRevenueInfo;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.dortalor.sdk.ik_sdk.tracking.AdRevenueTracker;

public final class PangleBannerCallback extends PAGBannerAdInteractionCallback {

    public final PagBannerAdapter controller;

    public final IKSdkBaseLoadedAd loadedAd;
    public final String adKey;
    public final AdEventListener4 listener;
    /**
     * Holds the constructor's placement argument and is the first argument of every listener call;
     * revenue reports use the adapter's getPlacement() instead.
     */
    public final String callback;

    public PangleBannerCallback(PagBannerAdapter controller, IKSdkBaseLoadedAd ad, String adKey, AdEventListener4 listener, String placement) {
        this.controller = controller;
        this.loadedAd = ad;
        this.adKey = adKey;
        this.listener = listener;
        this.callback = placement;
    }

    @Override
    public final void onAdClicked() {
        this.listener.onClicked(this.callback, this.controller.adUnitId);
    }

    @Override
    public final void onAdDismissed() {

    }

    @Override
    public final void onAdShowed() {

        PagBannerAdapter pagBannerAdapter = this.controller;
        // Revenue needs the banner object, its revenue info and its show eCPM to be non-null; if
        // any of them is missing, only onShowed fires.
        PAGBannerAd pagBannerAd = (PAGBannerAd)loadedAd.getLoadedAd();
        String callBackAdKey  = this.adKey;
        if(pagBannerAd != null) {
            PAGRevenueInfo revenueInfo = pagBannerAd.getPAGRevenueInfo();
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
                    // For example, "0.5" gives 0.5; a null or non-numeric revenue string makes
                    // parseDouble throw, so 0.0 is reported.
                    double revenueValue = shownRevenue != null ? shownRevenue.doubleValue() : 0.0;
                    // Here the adapter's ad unit id fills the tracker's first argument, and the
                    // placement comes from getPlacement().
                    AdRevenueTracker.trackRevenue(pagBannerAdapter.adUnitId, revenueValue,
                            adEcpmInfo.getCurrency(),
                            adEcpmInfo.getAdUnit(),
                            adEcpmInfo.getAdnName(),
                            pagBannerAdapter.getPlacement(),
                            callBackAdKey);
                    AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("publisher_sdk");
                    adjustAdRevenue.setRevenue(revenueValue, adEcpmInfo.getCurrency());
                    adjustAdRevenue.setAdRevenuePlacement(pagBannerAdapter.getPlacement());
                    String adUnit = adEcpmInfo.getAdUnit();
                    // A null ad unit is sent to Adjust as "unknown"; the tracker call above
                    // receives the raw value.
                    adjustAdRevenue.setAdRevenueUnit(adUnit == null ? "unknown" : adUnit);
                    Adjust.trackAdRevenue(adjustAdRevenue);
                }
            }
        }

        // Runs only after the revenue calls return, so the listener learns of the show once
        // revenue has been sent.
        this.listener.onShowed(this.callback, this.controller.adUnitId);

    }
}
