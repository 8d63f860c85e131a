package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

/**
 * Local coroutine wrapper around [ItemAdLoader.loadScreenAd]. Started in parallel
 * with the ad unit loop of [AdUnitLoadingLoop].
 */
internal class LoadScreenAdCoroutine(
    private val screen: String,
    private val itemAds: IKSdkProdWidgetDetailDto
) {
    /**
     * AdUnitLoadingLoop treats a null result as no screen ad loaded.
     */
    suspend operator fun invoke() = ItemAdLoader.loadScreenAd(screen, itemAds)
}
