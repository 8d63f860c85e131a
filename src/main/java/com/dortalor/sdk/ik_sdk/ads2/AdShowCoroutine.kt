/*
 * Waits for a loaded ad from the owner and shows it only when one exists and its loadedAd payload
 * is non-null; otherwise it reports NOT_VALID_ADS_TO_SHOW to the callback with the owner's label.
 */
package com.dortalor.sdk.ik_sdk.ads2

import com.applovin.mediation.ads.MaxAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

internal class AdShowCoroutine(
    private val owner: MaxAdapter,
    private val placement: String,
    private val adUnitId: String,
    private val callback: AdEventListener4
) {
    suspend fun run() {
        val loaded = owner.awaitLoadedAd(8)
        // A null loadedAd gives false here, while a non-null value of another type throws on the
        // cast instead of reaching the failure branch.
        val unitValid = (loaded?.loadedAd as MaxAdView?) != null
        if (loaded != null && unitValid) {
            owner.showAdWithAdObject(loaded, placement, adUnitId, callback)
        } else {
            callback.onShowFailed(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), adUnitId, owner.label)
        }
    }
}
