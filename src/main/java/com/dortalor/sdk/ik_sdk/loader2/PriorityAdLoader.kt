package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Picks one entry of the priority list, compared by [SDKAdPriorityDto.showPriority] and then
 * [SDKAdPriorityDto.adPriority], wires the matching ad controller via [ServiceLocator],
 * then runs [ServiceLocator.showNativeAd].
 *
 * Falls back to [ServiceLocator.showNativeAdIfReady] when no priority entry is found
 * or no controller matches its network.
 */
internal suspend fun CoroutineScope.priorityAdLoader(
    appOpenAutoShow: Boolean,
    eventListener: AdEventListener4?,
    adType: String,
    loadErrorOnFullScreen: Boolean,
    widgetDetail: IKSdkProdWidgetDetailDto?,
) {
    // The entries are ordered by showPriority first, with adPriority breaking ties.
    val ads = ServiceLocator.getPriorityList(appOpenAutoShow)
    val ad: SDKAdPriorityDto? = com.ralrono.vq.o.M0(
        ads,
        compareBy<SDKAdPriorityDto>({ it.showPriority }, { it.adPriority })
    )
    if (ad != null) {
        // Only these four network values get a controller. Any other value goes to the fallback at
        // the end, including a null one.
        val controller = when (ad.adNetwork) {
            AdNetwork.AD_MOB.value -> ServiceLocator.getAdMobController()
            AdNetwork.AD_MANAGER.value -> ServiceLocator.getAdManagerController()
            AdNetwork.AD_MAX.value -> ServiceLocator.getMaxController()
            AdNetwork.AD_PAG.value -> ServiceLocator.getPagController()
            else -> null
        }
        if (controller != null) {
            // The job is passed into showNativeAd and then joined. This keeps the function from
            // returning before it finishes.
            val deferred = launch { DelayTask() }
            ServiceLocator.showNativeAd(
                controller,
                adType,
                eventListener,
                widgetDetail,
                deferred
            )
            deferred.join()
            // Once a controller is found, the fallback below never runs, even if showing the ad
            // fails.
            return
        }
    }

    // Reached when no entry is picked or the picked entry's network has no controller.
    ServiceLocator.showNativeAdIfReady(
        appOpenAutoShow,
        eventListener,
        adType,
        loadErrorOnFullScreen,
        widgetDetail
    )
}
