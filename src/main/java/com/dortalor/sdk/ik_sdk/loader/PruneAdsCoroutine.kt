/*
 * Prunes a shared list of loaded ads under a lock and then sorts what remains. The owner finds the
 * ads that match a removal rule, those are removed, and the rest are sorted by priority. Failures
 * while removing or sorting are caught, not thrown.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import java.util.Date

class PruneAdsCoroutine(
    private val maxAgeHours: Int,
    private val owner: AdEventTracker,
    private val ads: ArrayList<IKSdkBaseLoadedAd>,
    private val lock: com.ralrono.lu.a
) {
    
    /**
     * An ad is unusable when it holds no loaded ad or is flagged for removal.
     */
    private fun isAdUnusable(ad: IKSdkBaseLoadedAd): Boolean =
        ad.loadedAd == null || ad.isRemove
    
    // Stale: unusable, or loaded at least maxAgeHours ago.
    private fun isAdStale(owner: AdEventTracker, maxAgeHours: Int, ad: IKSdkBaseLoadedAd): Boolean =
        isAdUnusable(ad) || ((Date().time - ad.lastTimeLoaded) >= (maxAgeHours * 3600000L))
    
    private fun sortAdsSafely(ads: MutableList<IKSdkBaseLoadedAd>): Result<Unit> =
        runCatching {
            // A list of zero or one ad is left as it is.
            if (ads.size > 1) {
                ads.sortWith(AdPriorityComparator())
            }
        }
    
    suspend fun run(): Any? {
        // If maxAgeHours is zero or less, age is ignored. With 2, ads loaded 7,200,000 ms or more
        // ago are removed too.
        val matched = if (maxAgeHours > 0) {
            owner.filterAds(ads, lock) { isAdStale(owner, maxAgeHours, it) }
        } else {
            owner.filterAds(ads, lock) { isAdUnusable(it) }
        }
        runCatching {
            if (matched.isNotEmpty()) {
                owner.removeAds(ads, matched.toSet(), lock)
            }
        }
        return owner.applyToAds(ads, lock) { sortAdsSafely(it) }
    }
}
