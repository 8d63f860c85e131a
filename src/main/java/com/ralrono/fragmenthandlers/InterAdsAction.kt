package com.ralrono.fragmenthandlers

import com.app.callbacks2.AdShowCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Runs onDismiss once the interstitial is closed, or when none could be shown (failed or timed
 * out), so the action behind the ad always goes on.
 */
class InterAdsAction(private val onDismiss: () -> Unit) : AdShowCallback {
    override fun onAdsShowed() {}

    override fun onAdsDismiss() = onDismiss()

    override fun onAdsShowFail(error: IKAdError) = onDismiss()

    override fun onAdsShowTimeout() = onDismiss()
}
