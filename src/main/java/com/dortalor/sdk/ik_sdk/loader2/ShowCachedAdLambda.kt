/*
 * Shows a cached ready ad when it holds a loaded ad; otherwise it reports NOT_VALID_ADS_TO_SHOW to
 * the error listener.
 */
package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

private suspend fun AdRepository.ShowCachedAdLambda(
    placementId: String,
    adNetwork: String,
    errorListener: AdEventListener4
) {
    val cachedAd = getReadyAd(8)
    // A cached entry whose loadedAd is null counts as missing and falls through to the error.
    if (cachedAd?.loadedAd != null) {
        logMessage("showAd cache1")
        showLoadedAd(cachedAd, placementId, adNetwork, errorListener)
        // The early return keeps the failure callback from firing after a successful show.
        return
    }

    // Final error if no ad
    errorListener.onAdShowFail(
        IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
        placementId,
        adNetworkName
    )
}
