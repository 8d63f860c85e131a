/*
 * Shows an ad that the controller has cached, if its size fits the placement's widget config from
 * AdConfigService. If no ad is cached or the size is rejected, it calls onAdLoadFail and then
 * onAdShowFail with the controller's source.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.db.AdConfigService
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

class ShowCachedAdCoroutine(
    private val controller: LoadedAd,
    private val placement: String,
    private val placementId: String,
    private val listener: AdEventListener4,
    private val adError: IKAdError,
) {
    suspend fun run() {
        val ikAdObject = controller.fetchCachedAd(8)

        if (ikAdObject?.loadedAd != null) {

            val widget = AdConfigService.getWidgetDetail(placement)
            val widgetAdSize = widget?.adSize

            // A missing widget or a null adSize also gives null here, so the cached ad is shown
            // without any size check. The same happens when the sizes are equal.
            if (ikAdObject.adSizeDto == widgetAdSize || widgetAdSize == null) {
                controller.logMessage("showAd cache1")
                controller.showAdWithAdObject(
                    ikAdObject,
                    placementId,
                    placement,
                    listener
                )
            }else{
                // When the sizes differ, an adType of "normal" or "adaptive" still shows the
                // cached ad. Any other adType, including null, fails.
                if(widgetAdSize.adType == "normal"){
                    controller.logMessage("showAd cache1")
                    controller.showAdWithAdObject(
                        ikAdObject,
                        placementId,
                        placement,
                        listener
                    )
                }else if(widgetAdSize.adType == "adaptive"){
                    controller.logMessage("showAd cache1")
                    controller.showAdWithAdObject(
                        ikAdObject,
                        placementId,
                        placement,
                        listener
                    )
                }else{
                    //request size not valid
                    listener.onAdLoadFail(adError, placementId, controller.getSource())
                    listener.onAdShowFail(adError, placementId, controller.getSource())
                    controller.logMessage("showAd not valid Ad1")
                }

            }


        } else {
            // The failure branches report in the same order: load failure first, then show
            // failure.
            listener.onAdLoadFail(adError, placementId, controller.getSource())
            listener.onAdShowFail(adError, placementId, controller.getSource())
            controller.logMessage("showAd not valid Ad1")
        }
    }
}
