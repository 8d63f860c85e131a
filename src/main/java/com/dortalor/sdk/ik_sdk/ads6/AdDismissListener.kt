/*
 * Routes app-open show callbacks: event, open and dismiss calls go straight to the wrapped
 * AppOpenAdCallback, which does its own logging.
 */
package com.dortalor.sdk.ik_sdk.ads6

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3

/**
 * Forwards show events to [delegate] and reports show failures to [listener].
 */
class AdDismissListener(
    private val delegate: AppOpenAdCallback,
    private val listener: AdEventListener3?,
    private val screen: String,
) : AdEventListener3 {

    override suspend fun handleEvent(event: Int) {
        delegate.handleEvent(event)
    }

    override fun onAdOpen(networkId: Int) {
        delegate.onAdOpen(networkId)
    }

    override fun onAdDismiss() {
        delegate.onAdDismiss()
    }

    override fun onAdShowFail(error: IKAdError) {
        // Show failures skip the delegate, so no show_failed event is tracked for them; only this
        // listener hears them, and one log line is written.
        listener?.onAdShowFail(error)
        AdLoadManager.logCallbackEvent("showAppOpenAd_2") { "screen=$screen onAdShowFail" }
    }
}
