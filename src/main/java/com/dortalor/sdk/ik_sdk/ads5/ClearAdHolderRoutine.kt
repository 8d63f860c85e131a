package com.dortalor.sdk.ik_sdk.ads5

import com.shaded.callback.ShowAdCallback
import com.shaded.holder.AdHolder

/**
 * Fires `onAdsDismiss` on the caller callback and clears the holder's current ad.
 */
internal class ClearAdHolderRoutine(private val callback: ShowAdCallback?, private val holder: AdHolder) {

    suspend fun invoke() {
        callback?.onAdsDismiss()
        // The holder is cleared after the callback, so the callback still sees the previous ad.
        holder.currentAd = null
    }
}
