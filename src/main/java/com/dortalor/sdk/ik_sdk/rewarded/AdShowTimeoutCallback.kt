/*
 * Calls onAdsShowTimeout on the callback, or does nothing if the callback is null.
 */
package com.dortalor.sdk.ik_sdk.rewarded

import com.app.callbacks2.RewardedAdShowCallback

internal class AdShowTimeoutCallback(
    private val listener: RewardedAdShowCallback?,
) {
    fun notifyTimeout() {
        listener?.onAdsShowTimeout()
    }
}
