/*
 * Shows a full-screen native ad from the network entry with the best priority. Entries from
 * loadAdsAllNetworks(true) are ranked, and the winner's network selects one of four controllers,
 * which requestAdWithDto uses together with a one-second child job. With no entries it falls back
 * to showNativeAdIfReady; an unrecognised network reports NOT_VALID_ADS_TO_SHOW.
 */
package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.widget.NativeAdListener2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PriorityAdShower(
    private val listener: NativeAdListener2,
    private val placementId: String,
    private val widgetDetail: IKSdkProdWidgetDetailDto,
) {
    suspend fun CoroutineScope.show() {
        // Lowest showPriority wins and adPriority breaks ties: entries (showPriority 1, adPriority
        // 3) and (1, 2) select the second; an empty list gives null.
        val ikAdsNetworkPriorityList = NativeFullScreenController.loadAdsAllNetworks(true)
            .minWithOrNull(compareBy<SDKAdPriorityDto>({ it.showPriority }, { it.adPriority }))
        if (ikAdsNetworkPriorityList != null) {
            val source = when (ikAdsNetworkPriorityList.adNetwork) {
                AdNetwork.AD_MOB.value -> NativeFullScreenController.adMobController
                AdNetwork.AD_MANAGER.value -> NativeFullScreenController.adManagerController
                AdNetwork.AD_MAX.value -> NativeFullScreenController.maxController
                AdNetwork.AD_PAG.value -> NativeFullScreenController.pagController
                else -> null
            }
            if (source != null) {
                // The child job runs in the receiver scope and only delays one second; it is
                // handed to requestAdWithDto, and join keeps show suspended until the job finishes
                // or is cancelled.
                val j2 = launch {
                    delay(1000)
                }

                NativeFullScreenController.requestAdWithDto(source, placementId, listener, widgetDetail, j2)
                j2.join()
            } else {
                listener.onAdShowFailed(
                    IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
                    AdScriptName.getShowValue(),
                    UNKNOWN_ID
                )
                return
            }
        } else {
            // With no ranked entries, asks the controller to show an ad that is already ready,
            // passing showNextIfNotReady as true.
            NativeFullScreenController.showNativeAdIfReady(true, listener, placementId,showNextIfNotReady = true, widgetDetail)
        }
    }

    private companion object {
        const val UNKNOWN_ID = "unknown"
    }
}
