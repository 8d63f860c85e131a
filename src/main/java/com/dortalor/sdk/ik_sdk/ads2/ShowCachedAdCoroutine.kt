/*
 * Shows a cached ad through showAdWithAdObject when one with a loaded ad exists, and otherwise
 * reports a not-valid-ad show failure to the callback.
 */
package com.dortalor.sdk.ik_sdk.ads2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

suspend fun AdLoader2.showCachedAd(
    placement: String?,
    adUnitId: String,
    callback: AdEventListener4
) {
    // A null result and an ad whose loadedAd is null both take the failure branch.
    val ad = getCachedAd<IKSdkBaseLoadedAd>(8)
    if (ad?.loadedAd as AdWrapper? != null) {
        log("showAd cache1")
        showAdWithAdObject(ad, placement, adUnitId, callback)
    } else {
        callback.onShowFailed(
            IKAdError(error = IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
            placement,
            adNetwork
        )
    }
}
