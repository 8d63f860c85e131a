package com.dortalor.sdk.ik_sdk.ads5

import com.shaded.callback.ShowAdCallback

/**
 * Fires `onAdsShowed` on the caller callback.
 */
internal class NotifyAdShownRoutine(private val callback: ShowAdCallback?) {

    suspend fun invoke() {
        // With a null callback this does nothing.
        callback?.onAdsShowed()
    }
}
