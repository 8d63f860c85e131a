/*
 * Relays app-open show callbacks to an optional listener and writes one showAppOpenAd_2 log line
 * per callback, tagged with the screen. Failures also go to AdRevenueTracker as an
 * open/show_failed event carrying the error code and message.
 */
package com.dortalor.sdk.ik_sdk.ads6

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3
import com.dortalor.sdk.ik_sdk.tracking.AdRevenueTracker

/**
 * Forwards show events to [listener] and logs each of them for [screen].
 */
class AppOpenAdCallback(
    private val listener: AdEventListener3?,
    private val screen: String,
) : AdEventListener3 {

    /**
     * Logs only: the event value is unused and nothing is forwarded to the listener.
     */
    override suspend fun handleEvent(event: Int) {
        AdLoadManager.logCallbackEvent("showAppOpenAd_2") { "screen=$screen onAdReady" }
    }

    override fun onAdOpen(networkId: Int) {
        listener?.onAdOpen(networkId)
        AdLoadManager.logCallbackEvent("showAppOpenAd_2") { "screen=$screen onAdReady" }
    }

    override fun onAdDismiss() {
        listener?.onAdDismiss()
        AdLoadManager.logCallbackEvent("showAppOpenAd_2") { "screen=$screen onAdDismiss" }
    }

    override fun onAdShowFail(error: IKAdError) {
        listener?.onAdShowFail(error)
        AdRevenueTracker.trackAdEvent(
            "open", "show_failed", screen,
            "error_code" to error.code.toString(),
            "message" to error.message,
        )
        AdLoadManager.logCallbackEvent("showAppOpenAd_2") { "screen=$screen onAdShowFail" }
    }
}
