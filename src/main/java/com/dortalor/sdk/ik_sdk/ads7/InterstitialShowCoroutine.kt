/*
 * Shows an interstitial once one is available. It waits through the host for a loaded ad and
 * reports a not-valid-ad show failure when none comes back. Otherwise it attaches a paid-event
 * listener and a full-screen callback, then shows the ad in immersive mode on the given activity.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.app.Activity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2

internal class InterstitialShowCoroutine(
    private val host: InterstitialAdManager,
    private val callback: AdEventListener2,
    private val placement: String?,
    private val source: String?,
    private val activity: Activity
) {
    suspend operator fun invoke() {
        // Only a null loaded ad or a null payload reaches the failure branch, because the cast
        // below throws if the payload is some other non-null type.
        val loadedAd = host.awaitLoadedAd(8) as IKSdkBaseLoadedAd?
        val ad = loadedAd?.loadedAd as InterstitialAd?
        if (ad == null) {
            host.log("not valid Ad")
            callback.onShowFailed(host.adUnitId, placement, source, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }
        // Both listeners are attached before show(), so events raised during display are received.
        ad.onPaidEventListener = host.createPaidEventListener(ad, placement)
        host.log("showAd start show")
        ad.fullScreenContentCallback = InterstitialFullScreenCallback(
            loader = host,
            callback = callback,
            placement = placement,
            loadedAd = loadedAd
        )
        ad.setImmersiveMode(true)
        ad.show(activity)
    }
}
