package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.sdk.ik_sdk.ads5.AdLoadManager

internal class ConsentResultDelivery(private val callback: (Boolean) -> Unit) {

    /** Awaits [AdLoadManager.awaitState] and delivers the result to [callback]. */
    suspend fun deliver() {
        val canRequestAds = AdLoadManager.awaitState(false)
        // Runs only once the await returns; never called if it throws or is cancelled.
        callback(canRequestAds)
    }
}
