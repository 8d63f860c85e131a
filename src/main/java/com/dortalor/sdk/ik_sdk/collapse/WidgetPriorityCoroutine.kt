/*
 * Loads and shows a collapsible widget through one ad network. It gathers valid ads from
 * NativeCollapseController and takes selectedAd from them. It then maps that ad's network to the
 * AdMob, Ad Manager or MAX controller and loads and shows through it. If no ad is selected or the
 * network is not one of these three, it falls back to showAdsIfValid. The same mPreload, listener,
 * placement and widgetDetail values go to both paths.
 */
package com.dortalor.sdk.ik_sdk.collapse

import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.sdk.ik_sdk.widget.CollapsibleBannerListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.widgetPriorityCoroutine(
    mPreload: Boolean,
    mListener: CollapsibleBannerListener?,
    placement: String,
    isAutoReload: Boolean,
    widgetDetail: IKSdkProdWidgetDetailDto
) {
    val mAdsValid = NativeCollapseController.loadAllNetworks(mPreload)
    // Picks one ad, ordered by show priority, then by ad priority
    val selectedAd = com.ralrono.vq.o.M0(
        mAdsValid,
        compareBy<SDKAdPriorityDto>(
            { sdkAdPriorityDto -> sdkAdPriorityDto.showPriority },
            { sdkAdPriorityDto -> sdkAdPriorityDto.adPriority }
        )
    )

    if (selectedAd == null) {
        NativeCollapseController.showAdsIfValid(mPreload, mListener, placement, isAutoReload, widgetDetail)
        return
    }

    val controller = when (selectedAd.adNetwork) {
        AdNetwork.AD_MOB.value -> NativeCollapseController.adMobController
        AdNetwork.AD_MANAGER.value -> NativeCollapseController.adManagerController
        AdNetwork.AD_MAX.value -> NativeCollapseController.adMaxController
        else -> null
    }

    if (controller == null) {
        NativeCollapseController.showAdsIfValid(mPreload, mListener, placement, isAutoReload, widgetDetail)
        return
    }

    // The one-second job starts before loadAndShowWithListener receives it, and join then suspends
    // this function until the job completes or is cancelled.
    val job = launch {
        delay(1000L)
    }
    NativeCollapseController.loadAndShowWithListener(controller, placement, mListener, widgetDetail, job)
    job.join()
}
