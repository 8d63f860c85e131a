package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.sdk.ik_sdk.rewarded.AdsManager

internal class ConfigResultDelivery(private val callback: (Boolean) -> Unit) {

    /** Awaits [AdsManager.awaitState] and delivers the result to [callback]. */
    suspend fun deliver() {
        val result = AdsManager.awaitState(false)
        // Called only after the await returns; skipped on cancellation or exception.
        callback(result)
    }
}
