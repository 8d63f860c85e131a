/*
 * Takes a cached ad from the AdLoadManager and passes it to showLoadedAd when its loadedAd is a
 * present MaxAdView; otherwise reports NOT_VALID_ADS_TO_SHOW through onAdShowFailed.
 */
package com.dortalor.sdk.ik_sdk.ads2

import com.applovin.mediation.ads.MaxAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

object CachedAdShowCoroutine {
    suspend fun show(adManager: AdLoadManager, adUnitId: String, placement: String, callback: AdEventListener4) {
        val ad = adManager.getAdForShow(8)
        if (ad == null || ad.loadedAd as MaxAdView? == null) {
            callback.onAdShowFailed(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), placement, adManager.adTag)
        } else {
            adManager.log("showAd cache1")
            adManager.showLoadedAd(ad, adUnitId, placement, callback)
        }
    }
}
