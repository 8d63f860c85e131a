/*
 * Has the owning AdEventTracker load adCount ads into its shared list, then reports whether enough
 * ads have non-negative priority.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

private class AdCountCheck(
    private val owner: AdEventTracker,
    private val adCount: Int,
    private val minNoRefresh: Int
) {
    suspend fun check(): Boolean {
        owner.loadAds(owner.ads, adCount, owner.listener)
        val availableAds = owner.filterAds(owner.ads, owner.listener) { hasNonNegativePriority(it) }
        // A minimum of zero or less still needs one ad.
        val minRequired = if (minNoRefresh <= 0) 1 else minNoRefresh
        return availableAds.size >= minRequired
    }

    companion object {
        fun hasNonNegativePriority(ad: IKSdkBaseLoadedAd): Boolean = ad.adPriority >= 0
    }
}
