/*
 * Decorates an AdEventListener3 for one screen: each event is forwarded to the delegate first,
 * then logged under "showInterstitialAd". A show failure is also tracked as an "inter" show_failed
 * event with the error code and message.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3
import com.dortalor.sdk.ik_sdk.tracking.AdRevenueTracker

class ScreenAdListener(
    private val delegate: AdEventListener3,
    private val screen: String
) : AdEventListener3 {

    /**
     * Returns at once without suspending, so the delegate's onAdPreShow is never called through
     * this wrapper.
     */
    override suspend fun onAdPreShow(i: Int) {}

    override fun onAdShowed(i: Int) {
        delegate.onAdShowed(i)
        AdRepository.logShow("showInterstitialAd") { showedLog(screen) }
    }

    override fun onAdDismiss() {
        delegate.onAdDismiss()
        AdRepository.logShow("showInterstitialAd") { dismissLog(screen) }
    }

    override fun onAdShowFail(error: IKAdError) {
        delegate.onAdShowFail(error)
        AdRevenueTracker.trackEvent(
            "inter", "show_failed", screen,
            "error_code" to error.code.toString(),
            "message" to error.message
        )
        AdRepository.logShow("showInterstitialAd") { showFailLog(screen, error) }
    }

    companion object {
        fun showedLog(screen: String): String = "screen=$screen onAdsShowed"
        fun dismissLog(screen: String): String = "screen=$screen onAdsDismiss"
        fun showFailLog(screen: String, e: IKAdError): String = "screen=$screen onAdsShowFail $e"
    }
}
