/*
 * Adapts SDK show events to an InterstitialShowReporterTarget by posting each one to the given
 * Handler, so the target runs on that handler's thread rather than the caller's; the dismiss path
 * also stamps the shared last-show time.
 */
package com.dortalor.sdk.ik_sdk.ads5

import android.os.Handler
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdShowListener

/**
 * Ad-callback adapter that re-posts ad lifecycle events through [handler]
 * and forwards them to [listener].
 */
internal class HandlerAdCallback(private val handler: Handler, private val listener: InterstitialShowReporterTarget) : AdShowListener {

    override fun onAdShowed(code: Int) {
        handler.post { listener.onAdsShowed() }
    }

    override suspend fun onAdShowedSuspend(code: Int) {
    }

    override fun onAdShowFail(error: IKAdError) {
        handler.post { listener.onAdsShowFail(error) }
    }

    override fun onAdDismiss() {
        handler.post { listener.onAdsDismiss() }
        // Any exception from the timestamp write is swallowed, so the dismiss post above still
        // stands and onAdDismiss returns normally.
        runCatching {
            AdRepository.lastShowTime = System.currentTimeMillis()
        }
    }
}
