/*
 * Loads and shows a banner widget at the size from widgetDetail through one ad network. It gathers
 * valid ads for that size from BannerWidgetController and takes selectedAd from them. It then maps
 * that ad's network to the AdMob, Ad Manager or MAX controller and shows through it with
 * showAdWithCallback. If no ad is selected or the network is not one of these three, it falls back
 * to showAdIfValid with the same arguments.
 */
package com.dortalor.sdk.ik_sdk.collapse

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.widget.AdEventForwarder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.widgetPriorityLoader(
    widgetDetail: IKSdkProdWidgetDetailDto,
    mPreload: Boolean,
    mListener: AdEventForwarder?,
    placement: String,
    isAutoReload: Boolean
) {
    val adSize = widgetDetail.adSize
    val mAdsValid = BannerWidgetController.loadAdsForAllNetworks(adSize, mPreload)
    // Picks one ad, ordered by show priority, then by ad priority
    val selectedAd = com.ralrono.vq.o.M0(
        mAdsValid,
        compareBy<SDKAdPriorityDto>(
            { sdkAdPriorityDto -> sdkAdPriorityDto.showPriority },
            { sdkAdPriorityDto -> sdkAdPriorityDto.adPriority }
        )
    )

    if (selectedAd == null) {
        BannerWidgetController.showAdIfValid(mPreload, mListener, placement, isAutoReload, widgetDetail)
        return
    }

    val controller = when (selectedAd.adNetwork) {
        AdNetwork.AD_MOB.value -> BannerWidgetController.adMobController
        AdNetwork.AD_MANAGER.value -> BannerWidgetController.adManagerController
        AdNetwork.AD_MAX.value -> BannerWidgetController.adMaxController
        else -> null
    }

    if (controller == null) {
        BannerWidgetController.showAdIfValid(mPreload, mListener, placement, isAutoReload, widgetDetail)
        return
    }

    // The one-second job starts before showAdWithCallback receives it, and join then suspends this
    // function until the job completes or is cancelled.
    val job = launch {
        delay(1000L)
    }
    BannerWidgetController.showAdWithCallback(controller, placement, mListener, widgetDetail, job)
    job.join()
}
