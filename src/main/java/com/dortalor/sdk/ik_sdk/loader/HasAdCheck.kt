/*
 * Reports whether a loaded ad is ready. The active list is prepared for priority and checked
 * first. The pending list is consulted only when retry is false and the active list is empty.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class HasAdCheck(
    private val store: AdEventTracker,
    private val priority: Int,
    private val retry: Boolean
) {
    companion object {
        private fun priorityOf(ad: IKSdkBaseLoadedAd): Int = ad.adPriority
        private fun adPriority(ad: IKSdkBaseLoadedAd): Int = ad.adPriority
    }

    suspend fun check(): Boolean {
        store.prepareAds(store.activeAds, priority, store.activeAdsMutex)
        // With retry set, only the active list decides the answer.
        if (retry) {
            return store.getAd(store.activeAds, store.activeAdsMutex) { priorityOf(it) } != null
        }
        if (store.getFirstAd(store.activeAds, store.activeAdsMutex) != null) {
            return true
        }
        store.prepareAds(store.pendingAds, priority, store.pendingAdsMutex)
        return store.getAd(store.pendingAds, store.pendingAdsMutex) { adPriority(it) } != null
    }
}
