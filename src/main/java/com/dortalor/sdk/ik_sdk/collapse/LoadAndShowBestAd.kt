/*
 * Loads and shows the single highest-ranked ad priority entry through its network's controller. It
 * falls back to AdManager.showAdsIfValid when there is no entry or the entry's network has no
 * controller.
 */
package com.dortalor.sdk.ik_sdk.collapse

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.widget.BannerAdShowCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoadAndShowBestAd(
    private val useCache: Boolean,
    private val loadParams: BannerAdShowCallback,
    private val screen: String,
    private val forceReload: Boolean,
    private val itemAds: IKSdkProdWidgetDetailDto
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Ranks by showPriority, with adPriority as the tie-breaker. Of (show 2, ad 1) and (show
        // 2, ad 5), the second wins. An empty list gives null.
        val bestAd = AdManager.loadPriorities(useCache)
            .maxWithOrNull(compareBy<SDKAdPriorityDto> { it.showPriority }.thenBy { it.adPriority })
        if (bestAd != null) {
            val activityProvider = when (bestAd.adNetwork) {
                AdNetwork.AD_MOB.value -> AdManager.adMobController
                AdNetwork.AD_MANAGER.value -> AdManager.adManagerController
                AdNetwork.AD_MAX.value -> AdManager.adMaxController
                else -> null
            }
            if (activityProvider != null) {
                // The delay job is launched before loadAndShow so it can be passed in. The join
                // suspends invoke until that job ends, and the return means this path never
                // reaches the fallback.
                val job = scope.launch {
                    DelayCoroutine().invoke(this)
                }
                AdManager.loadAndShow(activityProvider, screen, loadParams, itemAds, job)
                job.join()
                return
            }
        }
        AdManager.showAdsIfValid(useCache, loadParams, screen, forceReload, itemAds)
    }
}
