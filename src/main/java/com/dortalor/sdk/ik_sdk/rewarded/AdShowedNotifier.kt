/*
 * Calls onAdsShowed on the callback, or does nothing when the callback is null.
 */
package com.dortalor.sdk.ik_sdk.rewarded

import com.app.callbacks2.RewardedAdShowCallback

internal class AdShowedNotifier(
    private val listener: RewardedAdShowCallback?,
) {
    fun notifyShowed() {
        listener?.onAdsShowed()
    }
}
