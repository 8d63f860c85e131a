/*
 * Shows a held rewarded ad. It waits for a loaded ad from the provider, attaches revenue,
 * full-screen and reward callbacks, and shows it in immersive mode, or reports
 * NOT_VALID_ADS_TO_SHOW when no usable ad is available. Rewards are forwarded to the tracker as a
 * show event.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2

internal suspend fun showRewarded(
    provider: RewardedAdProvider,
    tracker: AdEventListener2,
    adUnitId: String,
    activity: Activity,
) {
    val loadedAd = provider.awaitAd(8)
    // A missing wrapper or a null inner ad both fall through to the failure branch.
    val ad = loadedAd?.loadedAd as RewardedAd?
    if (loadedAd != null && ad != null) {
        // Callbacks are attached before show so revenue and full-screen events from this showing
        // are caught.
        ad.setOnPaidEventListener(provider.createPaidEventListener(ad, adUnitId))
        provider.log("showAd start show")
        ad.fullScreenContentCallback = ShowAdCallback(provider, tracker, adUnitId, loadedAd)
        ad.setImmersiveMode(true)
        ad.show(activity) { rewardItem ->
            provider.trackReward(tracker, adUnitId, loadedAd, rewardItem)
        }
    } else {
        provider.log("not valid Ad")
        tracker.onFailed(
            provider.adUnitId,
            adUnitId,
            AdScriptName.getShowValue(),
            IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
        )
    }
}

// trackReward: onUserEarnedReward callback
internal fun RewardedAdProvider.trackReward(
    listener: AdEventListener2,
    adUnitId: String,
    loadedAd: IKSdkBaseLoadedAd,
    rewardItem: RewardItem,
) {
    // The event carries the show value for the ad's priority and the ad's uuid.
    listener.onAdEvent(this.adUnitId, adUnitId, AdScriptName.getShowValue(loadedAd.adPriority), loadedAd.uuid)
}
