package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.widget.AdShowReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Local coroutine wrapper around the ad selection.
 *
 * Fetches priorities for the item's ad size and picks the entry ordered first by
 * showPriority, then adPriority. If its network has a manager, the ad is shown
 * through it; otherwise, or when no entry is found, [NetworkState.loadFallback] runs.
 */
private class SelectAndLoadAdCoroutine(
    private val itemAds: IKSdkProdWidgetDetailDto,
    private val forceRefresh: Boolean,
    private val listener: AdShowReporter?,
    private val screen: String,
    private val retryOnFail: Boolean
) {
    internal suspend operator fun invoke(scope: CoroutineScope) {
        val priorities = NetworkState.fetchPriorities(itemAds.adSize, forceRefresh)
        // A lower showPriority wins, and a lower adPriority breaks ties. For example, (1, 5) beats
        // (2, 0), and (1, 2) beats (1, 5). An empty list gives null.
        val selectedPriority = priorities.minWithOrNull(compareBy<SDKAdPriorityDto>({ it.showPriority }, { it.adPriority }))
        // A null selection or an unlisted network gives null here, which leads to loadFallback.
        val selectedLoaded = when (selectedPriority?.adNetwork) {
            AdNetwork.AD_MOB.value -> NetworkState.adMobConfig.value
            AdNetwork.AD_MANAGER.value -> NetworkState.adManagerLoader.value
            AdNetwork.AD_MAX.value -> NetworkState.adMaxManager.value
            AdNetwork.AD_PAG.value -> NetworkState.pangleSizeProvider.value
            else -> null
        }
        if (selectedLoaded != null) {
            // The delay starts before showLoadedAd is called, so the second runs alongside the
            // show.
            val job = scope.launch {
                DelayOneSecond()()
            }
            NetworkState.showLoadedAd(selectedLoaded, screen, listener, itemAds, job)
            // The join makes invoke return no earlier than about one second after launch.
            job.join()
        } else {
            NetworkState.loadFallback(forceRefresh, listener, screen, retryOnFail, itemAds)
        }
    }
}
