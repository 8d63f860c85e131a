package com.dortalor.sdk.ik_sdk.ads5

import com.shaded.callback.ShowAdCallback

/**
 * Fires `onAdsDismiss` on the caller callback.
 */
internal class NotifyAdDismissedRoutine(private val callback: ShowAdCallback?) {

    suspend fun invoke() {
        // Only the callback fires. No holder is touched, unlike ClearAdHolderRoutine.
        callback?.onAdsDismiss()
    }
}
