/*
 * Shows a loaded rewarded interstitial for an AdManagerAdapter and reports the reward. show waits
 * through awaitLoadedAd(8) for a wrapped ad and reports NOT_VALID_ADS_TO_SHOW when there is none.
 * Otherwise it attaches the adapter's paid-event listener and a RewardedInterstitialCallback, then
 * shows the ad with a listener that forwards each earned reward to reportReward.
 */
package com.dortalor.sdk.ik_sdk.adloader

import android.app.Activity
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2

internal class RewardedInterstitialShowAction(
    private val adapter: AdManagerAdapter,
    private val reporter: AdEventListener2,
    private val adUnitId: String,
    private val activity: Activity
) {
    suspend fun show() {
        val wrapperAd = adapter.awaitLoadedAd(8)
        val rewardedInterstitialAd = wrapperAd?.loadedAd as RewardedInterstitialAd?
        if (wrapperAd == null || rewardedInterstitialAd == null) {
            adapter.logMessage("not valid Ad")
            reporter.onFailed(
                adAdsType = adapter.adId,
                adUnit = adUnitId,
                scriptName = AdScriptName.getShowValue(),
                error = IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            return
        }
        // Attached before show, so paid events from this display reach trackAdRevenue with
        // adUnitId as pId.
        rewardedInterstitialAd.onPaidEventListener = adapter.createPaidEventListener(
            rewardedInterstitialAd,
            adUnitId
        )
        adapter.logMessage("showAd start show")
        // The callback gets the same wrapper, so full-screen events refer to the ad being shown.
        rewardedInterstitialAd.fullScreenContentCallback =
            RewardedInterstitialCallback(adapter, reporter, adUnitId, wrapperAd)
        rewardedInterstitialAd.show(
            activity,
            OnUserEarnedRewardListener { rewardItem ->
                reportReward(
                    reporter = reporter,
                    adapter = adapter,
                    adUnitId = adUnitId,
                    ad = wrapperAd,
                    rewardItem = rewardItem
                )
            }
        )
    }

    private companion object {
        /**
         * Reports the reward as an ad event keyed by the wrapper's uuid. The script name carries
         * the wrapper's adPriority, and the RewardItem's type and amount are not passed on.
         */
        fun reportReward(
            reporter: AdEventListener2,
            adapter: AdManagerAdapter,
            adUnitId: String,
            ad: IKSdkBaseLoadedAd,
            rewardItem: RewardItem
        ) {
            reporter.onAdEvent(
                adAdsType = adapter.adId,
                adUnit = adUnitId,
                scriptName = AdScriptName.getShowValue(ad.adPriority),
                uniqueAdId = ad.uuid
            )
        }
    }
}
