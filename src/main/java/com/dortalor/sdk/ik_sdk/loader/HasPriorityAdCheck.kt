/*
 * Answers true only when the active list, after being prepared for priority, holds an ad whose
 * adPriority equals targetPriority exactly; pending ads are never checked.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class HasPriorityAdCheck(
    private val store: AdEventTracker,
    private val priority: Int,
    private val targetPriority: Int
) {
    companion object {
        private fun hasPriority(priority: Int, ad: IKSdkBaseLoadedAd): Boolean =
            ad.adPriority == priority
    }

    suspend fun check(): Boolean {
        store.prepareAds(store.activeAds, priority, store.activeAdsMutex)
        val match = store.findAd(store.activeAds, store.activeAdsMutex) { hasPriority(targetPriority, it) }
        return match != null
    }
}
