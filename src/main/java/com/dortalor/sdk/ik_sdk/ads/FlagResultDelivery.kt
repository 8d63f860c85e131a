package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.sdk.ik_sdk.loader2.ServiceLocator

internal class FlagResultDelivery(private val callback: (Boolean) -> Unit) {

    /** Awaits ServiceLocator state and delivers it to [callback]. */
    suspend fun deliver() {
        val result = ServiceLocator.awaitState(false)
        // Called only after the await returns; skipped on cancellation or exception.
        callback(result)
    }
}
