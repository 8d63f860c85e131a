/*
 * Shows the ad stored in a holder if it carries a loaded ad, and otherwise reports a not-valid-ad
 * show failure.
 */
package com.dortalor.sdk.ik_sdk.ads2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.pdf.reader.deferred.NativeLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

private fun AdLoader2.showAdFromHolder(
    adHolder: NativeLoadedAd,
    callback: AdEventListener4,
    placement: String?,
    adUnitId: String
) {
    log("showAd pre show")

    val ad = adHolder.adObject as? IKSdkBaseLoadedAd
    // Fails when adObject is not an IKSdkBaseLoadedAd or its loadedAd is null; placement and
    // adNetwork are passed back with the error.
    if (ad?.loadedAd as AdWrapper? == null) {
        log("showAd pre not valid Ad,loadS 1")
        callback.onShowFailed(
            IKAdError(error = IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
            placement,
            adNetwork
        )
    } else {
        showAdWithAdObject(ad, placement, adUnitId, callback)
    }
}
