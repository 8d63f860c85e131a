/*
 * Reports whether any app-open loader has an ad ready, passing the force flag and the argument 4
 * unchanged to each loader; a missing MAX or Pangle loader counts as not ready.
 */
package com.dortalor.sdk.ik_sdk.ads6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class AdsReadyCombiner(private val force: Boolean) {

    // All networks are queried in parallel, then checked in priority order.
    suspend fun combine(scope: CoroutineScope): Boolean {
        val admobReady = scope.async { AdLoadManager.admobOpenLoader.isAdReady(force, 4) }
        val adManagerReady = scope.async { AdLoadManager.adManagerOpenLoader.isAdReady(force, 4) }
        val maxReady = scope.async { AdLoadManager.maxOpenLoader?.isAdReady(force, 4) ?: false }
        val pangleReady = scope.async { AdLoadManager.pangleOpenLoader?.isAdReady(force, 4) ?: false }
        // An early true leaves the remaining deferreds running in scope.
        if (admobReady.await()) return true
        if (adManagerReady.await()) return true
        if (maxReady.await()) return true
        return pangleReady.await()
    }
}
