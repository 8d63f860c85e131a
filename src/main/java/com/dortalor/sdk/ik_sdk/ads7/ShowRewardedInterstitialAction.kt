/*
 * Shows a rewarded interstitial that the loader has ready and reports failure to the
 * AdEventListener2 when none is available. Before showing, it installs the loader's paid-event
 * listener and a RewardedInterstitialCallback. The reward callback then reports a show event with
 * the ad's priority and uuid.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2

/**
 * Shows a loaded rewarded interstitial ad and forwards its paid, content and reward events.
 */
internal class ShowRewardedInterstitialAction(
    private val adProvider: RewardedInterstitialLoader,
    private val adEventListener: AdEventListener2<*>,
    private val placement: String,
    private val activity: Activity,
) {
    suspend fun showAd() {
        // same ad type id the loader passes to its cache check
        val ikAd = adProvider.awaitLoadedAd(8)
        val loadedAd = ikAd?.loadedAd as RewardedInterstitialAd?

        if (ikAd == null || loadedAd == null) {
            adProvider.log("not valid Ad")
            adEventListener.onFailed(
                adProvider.getAdUnit(),
                placement,
                AdScriptName.getShowValue(),
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            return
        }

        // Both listeners are attached before show, so events raised during the show are not
        // missed.
        loadedAd.setOnPaidEventListener(adProvider.createPaidListener(loadedAd, placement))
        adProvider.log("showAd start show")

        loadedAd.fullScreenContentCallback = RewardedInterstitialCallback(adProvider, adEventListener, placement, ikAd)
        loadedAd.show(activity) { item ->
            reportReward(adEventListener, adProvider, placement, ikAd, item)
        }
    }

    companion object {
        private fun reportReward(
            listener: AdEventListener2<*>,
            provider: RewardedInterstitialLoader,
            placement: String,
            ad: IKSdkBaseLoadedAd,
            item: RewardItem?
        ) {
            // The event carries the ad unit, the placement, a show value built from the ad's
            // priority and the ad's uuid.
            listener.onAdEvent(
                provider.getAdUnit(),
                placement,
                AdScriptName.getShowValue(ad.adPriority),
                ad.uuid
            )
        }
    }
}
