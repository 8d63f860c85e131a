/*
 * Selects a cached native ad for PagNativeAdapter.showAd: a ready ad whose loadedAd is a non-null
 * PAGNativeAd goes to showAdWithAdObject, and any other outcome reports NOT_VALID_ADS_TO_SHOW.
 */
package com.dortalor.sdk.ik_sdk.pangle

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.ShowAdListener

class ShowNativeAdCoroutine(
    private val adapter: PagNativeAdapter,
    private val scriptName: String,
    private val screen: String,
    private val showAdListener: ShowAdListener
) {
    suspend operator fun invoke() {
        // Hiển thị quảng cáo đã tải sẵn nếu có
        adapter.getReadyAd(8)?.let { adReady ->
            val pagNativeAd = adReady.loadedAd as PAGNativeAd?
            
            if (pagNativeAd != null) {
                adapter.logMessage("showAd cache1")
                adapter.showAdWithAdObject(adReady, scriptName, screen, showAdListener)
                // Returning here skips the failure report below; a missing cached ad and a null
                // loadedAd both fall through to it.
                return
            }
        }
        
        showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), scriptName, adapter.adNetwork)
    }
}
