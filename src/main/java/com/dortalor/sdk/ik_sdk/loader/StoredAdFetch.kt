/*
 * Takes the next ad to show. It prepares the active list for priority and takes an ad from it. If
 * that fails, it empties the active list and takes from the pending list, prepared the same way.
 * It returns null when neither list yields an ad.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class StoredAdFetch(
    private val store: AdEventTracker,
    private val priority: Int
) {
    companion object {
        private fun priorityOf(ad: IKSdkBaseLoadedAd): Int = ad.adPriority
        private fun clearAll(list: MutableList<*>) {
            list.clear()
        }

        private fun adPriority(ad: IKSdkBaseLoadedAd): Int = ad.adPriority
    }

    suspend fun fetch(): IKSdkBaseLoadedAd? {
        store.prepareAds(store.activeAds, priority, store.activeAdsMutex)
        val fromActive = store.takeAd(store.activeAds, store.activeAdsMutex) { priorityOf(it) }
        if (fromActive != null) {
            store.log("GF,store p=" + fromActive.adPriority + ", currentSize=" + store.activeAds.size)
            return fromActive
        }
        // The active list is cleared under its own mutex before falling back to pending ads.
        store.withAdsLocked(store.activeAds, store.activeAdsMutex) { clearAll(it) }
        store.log("GF,no ads to next show")
        store.prepareAds(store.pendingAds, priority, store.pendingAdsMutex)
        return store.takeAd(store.pendingAds, store.pendingAdsMutex) { adPriority(it) }
    }
}
