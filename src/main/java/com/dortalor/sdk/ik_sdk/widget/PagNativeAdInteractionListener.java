/*
 * Receives Pangle's interaction callbacks for one native ad. Clicks are forwarded to the supplied
 * callback, dismissal is ignored, and each show reports the ad's revenue to both AdRevenueTracker
 * and Adjust. The screen and format names given at construction label those revenue records.
 */
package com.dortalor.sdk.ik_sdk.widget;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import kotlin.jvm.internal.Intrinsics;
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;
import com.bytedance.sdk.openadsdk.api.model.PAGRevenueInfo;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionCallback;
import com.dortalor.android.sdk.data.dto.AdNetwork;
import com.dortalor.sdk.ik_sdk.revenue.AdRevenueTracker;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

public final class PagNativeAdInteractionListener extends PAGNativeAdInteractionCallback {
    public final PAGNativeAd nativeAd;
    public final String screen;
    public final String adFormatName;
    /**
     * Invoked with no arguments on every click, and its result is discarded.
     */
    public final Function0 clickCallback;

    public PagNativeAdInteractionListener(PAGNativeAd nativeAd, String screen, String adFormatName, Function0 clickCallback) {
        this.nativeAd = nativeAd;
        this.screen = screen;
        this.adFormatName = adFormatName;
        this.clickCallback = clickCallback;
    }

    @Override // com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionCallback
    public void onAdClicked() {
        this.clickCallback.invoke();
    }

    @Override // com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionCallback
    public void onAdDismissed() {
    }

    @Override // com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionCallback
    public void onAdShowed() {
        PAGNativeAd ad = this.nativeAd;
        String screenName = this.screen;
        String formatName = this.adFormatName;
        // Revenue is reported only when the ad, its revenue info and its show eCPM are all
        // present; otherwise the show passes without a report.
        if (ad != null) {
            PAGRevenueInfo revenueInfo = ad.getPAGRevenueInfo();
            if (revenueInfo != null) {
                PAGAdEcpmInfo showEcpm = revenueInfo.getShowEcpm();
                if (showEcpm != null) {
                    Object parsed;
                    // A throw during parsing is caught and stored as a Result failure, so it
                    // cannot escape the callback. For example, "0.0125" becomes 0.0125, while
                    // "abc" or a null revenue becomes a failure.
                    try {
                        String revenue = showEcpm.getRevenue();
                        Intrinsics.checkNotNullExpressionValue(revenue, "getRevenue(...)");
                        parsed = Double.parseDouble(revenue);
                    } catch (Throwable th) {
                        parsed = ResultKt.createFailure(th);
                    }
                    // A failure maps to null and then to 0.0, so the show is still reported, with
                    // zero revenue.
                    Double parsedRevenue = (Double) (parsed instanceof Result.Failure ? null : parsed);
                    double revenueValue = parsedRevenue != null ? parsedRevenue.doubleValue() : 0.0d;
                    // AdRevenueTracker receives the ad unit as it is, without the "unknown"
                    // default applied for Adjust below.
                    AdRevenueTracker.track(AdNetwork.AD_PAG.getValue(), revenueValue, showEcpm.getCurrency(), showEcpm.getAdUnit(), showEcpm.getAdnName(), formatName, screenName);
                    // The Adjust record uses the source "publisher_sdk" and the parsed value with
                    // the eCPM currency. Its placement is the format name, and its ad unit is the
                    // eCPM's unit, or "unknown" when that is absent.
                    AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("publisher_sdk");
                    adjustAdRevenue.setRevenue(revenueValue, showEcpm.getCurrency());
                    adjustAdRevenue.setAdRevenuePlacement(formatName);
                    String adUnit = showEcpm.getAdUnit();
                    if (adUnit == null) {
                        adUnit = "unknown";
                    }
                    adjustAdRevenue.setAdRevenueUnit(adUnit);
                    Adjust.trackAdRevenue(adjustAdRevenue);
                }
            }
        }
    }
}
