/*
 * Forwards show, dismiss and failure events straight to a ScreenAdShowListener and, unlike
 * AdListenerWrapper, runs no close handler.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3

class SimpleAdListener(private val listener: ScreenAdShowListener) : AdEventListener3 {
    /**
     * Does nothing, so only onAdShowed tells the listener about a show.
     */
    override suspend fun onAdShowedSuspend(value: Int) {
        // No suspending work is needed here.
    }

    override fun onAdShowed(delayTimeInSeconds: Int) {
        listener.onAdsShowed()
    }

    override fun onAdDismiss() {
        listener.onAdsDismiss()
    }

    override fun onAdShowFail(error: IKAdError) {
        listener.onAdsShowFail(error)
    }
}
