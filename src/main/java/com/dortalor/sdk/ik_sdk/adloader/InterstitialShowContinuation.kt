/*
 * Shows an interstitial once one is ready. It suspends on the presenter for a loaded ad and checks
 * that it holds an AdManagerInterstitialAd. It then attaches the paid-event and full-screen
 * callbacks and shows the ad on the given activity. If no usable ad arrives, the show callback
 * gets NOT_VALID_ADS_TO_SHOW.
 */
package com.dortalor.sdk.ik_sdk.adloader

import android.app.Activity
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdShowCallback

class InterstitialShowContinuation(
    private  val adManager: AdPresenter,
    private  val callback: AdShowCallback,
    private val adUnitId: String,
    private val placement: String,
    private val activity: Activity,
) {

    suspend fun showInterstitial() {
        // Suspends until the presenter returns a loaded ad or null; a null wrapper and a null
        // inner ad both lead to the failure branch below.
        val loadedAd: IKSdkBaseLoadedAd? =
            adManager.awaitAd(8)
        val admobInterstitialAd: AdManagerInterstitialAd? =
            loadedAd?.loadedAd as AdManagerInterstitialAd?

        if (loadedAd == null || admobInterstitialAd == null) {
            adManager.logEvent("not valid Ad")
            callback.onFailed(
                adManager.adType,
                adUnitId,
                placement,
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            return
        }

        admobInterstitialAd.onPaidEventListener =
            adManager.createPaidEventListener(admobInterstitialAd, adUnitId)
        adManager.logEvent("showAd start show")

        // The full-screen callback is attached before show() so it is in place when show-related
        // events arrive.
        admobInterstitialAd.fullScreenContentCallback = InterstitialFullScreenCallback(
            adManager,
            callback,
            adUnitId,
            loadedAd,
        )

        admobInterstitialAd.show(activity)
    }
}
