/*
 * Picks a cached banner for PagBannerAdapter.showAd: it asks the adapter for a ready ad with
 * argument 8, and if that ad's loadedAd is a non-null PAGBannerAd it hands it to
 * showAdWithAdObject; otherwise the listener gets NOT_VALID_ADS_TO_SHOW.
 */
package com.dortalor.sdk.ik_sdk.pangle

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.ShowAdListener

class ShowBannerAdCoroutine(
    private val adapter: PagBannerAdapter,
    private val screen: String,
    private val scriptName: String,
    private val showAdListener: ShowAdListener
) {
    suspend operator fun invoke() {
        val cachedAd = adapter.getReadyAd(8)
        // Both a missing cached ad and a null loadedAd make this false.
        val isCachedAdReady = (cachedAd?.loadedAd as PAGBannerAd?) != null
        
        when {
            isCachedAdReady -> {
                // The !! holds because isCachedAdReady is true only when cachedAd is non-null.
                adapter.showAdWithAdObject(cachedAd!!, screen, scriptName, showAdListener)
            }
            else -> {
                showAdListener.onAdShowFail(
                    IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
                    scriptName,
                    adapter.adNetwork
                )
            }
        }
    }
}
