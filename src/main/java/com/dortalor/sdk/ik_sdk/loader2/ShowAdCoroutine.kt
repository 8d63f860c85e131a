package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

/**
 * Picks an ad priority entry across all networks, using a comparator on showPriority and then
 * adPriority, and shows it through its network's controller. Falls back to showNativeAdIfReady
 * when that path is not taken.
 */
internal suspend fun CoroutineScope.showAdCoroutine(
    isPremium: Boolean,
    adLoader: AdEventListener4,
    screen: String,
    allowMax: Boolean,
    scope: IKSdkProdWidgetDetailDto
) {
    val bestShowAd = com.ralrono.vq.o.M0(
        AdUnitFetcher.loadAdsAllNetworks(isPremium),
        compareBy<SDKAdPriorityDto>({ it.showPriority }, { it.adPriority })
    )

    var showSuccess = false

    if (bestShowAd != null){
        val nw = bestShowAd.adNetwork
        // Determine the appropriate AdController instance based on adNetwork
        val controller = when (nw) {
            AdNetwork.AD_MOB.value -> AdUnitFetcher.adMobController
            AdNetwork.AD_MANAGER.value -> AdUnitFetcher.adManagerController
            AdNetwork.AD_MAX.value -> AdUnitFetcher.maxController
            AdNetwork.AD_PAG.value -> AdUnitFetcher.pagController
            else -> null // no valid controller for the ad network
        }

        // An adNetwork value outside the four handled ones leaves controller null and goes to the
        // fallback.
        if (controller != null) {
            // This job never finishes by itself. It only ends when it is cancelled, so handing it
            // to requestAdWithDto lets that call decide when this function resumes.
            val deferred = launch {
                awaitCancellation()
            }
            AdUnitFetcher.requestAdWithDto(
                controller, screen, adLoader, scope, deferred
            )
            // Suspends until the job above is cancelled.
            deferred.join()
            showSuccess = true
        }
    }

    // Reached when there was no entry or no matching controller.
    if (!showSuccess) {
        AdUnitFetcher.showNativeAdIfReady(isPm = isPremium, adLoadCallback = adLoader, nativeAdShowScreenName = screen, isShowAnyway = allowMax, nativeAdItemScope = scope)
    }

}
