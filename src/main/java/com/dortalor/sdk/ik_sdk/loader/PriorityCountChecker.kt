/*
 * Decides whether enough ads meet a priority threshold. It first fetches ads for priority, then
 * filters the tracker's current ads by adPriority >= limit and compares the count with minCount.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class PriorityCountChecker(
    private val host: AdEventTracker,
    private val priority: Int,
    private val minCount: Int,
    private val limit: Int
) {
    suspend operator fun invoke(): Boolean {
        val allAds = host.ads
        val listener = host.adListener
        host.fetchAds(allAds, priority, listener)
        // Ads and listener are read again after the first fetch has finished
        val eligible = host.fetchAdsMatching(host.ads, host.adListener) { hasMinPriority(limit, it) }
        // A minCount of zero or less counts as 1. For example, minCount 0 with one eligible ad
        // gives 1 >= 1, which is true; minCount 3 with two eligible ads is false.
        return eligible.size >= (if (minCount <= 0) 1 else minCount)
    }

    companion object {
        /**
         * The check is inclusive, so an ad whose adPriority equals priority passes.
         */
        fun hasMinPriority(priority: Int, ad: IKSdkBaseLoadedAd): Boolean {
            return ad.adPriority >= priority
        }
    }
}
