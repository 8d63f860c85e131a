package com.dortalor.sdk.ik_sdk.ads5

import com.app.callbacks2.AdShowCallback

/**
 * Fires `onAdsDismiss` on the caller callback.
 */
internal class NotifyAdDismissedRoutine(private val callback: AdShowCallback?) {

    suspend fun invoke() {
        // Only the callback fires. No holder is touched, unlike ClearAdHolderRoutine.
        callback?.onAdsDismiss()
    }
}
