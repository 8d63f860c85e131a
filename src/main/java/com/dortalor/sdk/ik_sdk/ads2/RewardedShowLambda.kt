/*
 * Shows a MAX rewarded ad once one has loaded. If no loaded ad is available, the callback fails
 * with NOT_VALID_ADS_TO_SHOW. Otherwise revenue and reward listeners are wired up, the ad is shown
 * on the activity, and the function suspends until the ad is dismissed.
 */
package com.dortalor.sdk.ik_sdk.ads2

import android.app.Activity
import com.applovin.mediation.ads.MaxRewardedAd
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2

internal suspend fun MaxRewardedLoader.showRewardedAd(
    callback: AdEventListener2,
    slotName: String,
    activity: Activity,
) {
    // A null result means no ad loaded within the wait.
    val ad = awaitLoaded(8)
    if (ad == null || (ad.loadedAd as MaxRewardedAd?) == null) {
        log("not valid Ad")
        val error = IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
        callback.onFailed(adNetworkName, slotName, AdScriptName.getShowValue(), error)
        return
    }
    val maxRewardedAd = ad.loadedAd as MaxRewardedAd?
    maxRewardedAd?.setRevenueListener(createRevenueListener(slotName, callback))
    log("showAd start show")
    val listener = RewardedListener(callback, this, slotName, ad)
    // The same RewardedListener is set on the ad, mirrored into listener2 and stored as
    // rewardCallback, so every reward path reaches it.
    ad.setListener(listener)
    ad.listener2?.listener = ad.listener
    this.rewardCallback = ad.listener
    (ad.loadedAd as MaxRewardedAd?)?.showAd(activity)
    // Suspends until the ad closes, so callers resume only after dismissal.
    awaitDismissed(ad)
}
