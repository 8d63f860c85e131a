/*
 * Shows the ad that NetworkState selects for the placement and widget, or reports a
 * no-ad-from-server failure to the optional listener when it selects none.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlinx.coroutines.CoroutineScope

class NoAdFallbackLambda(
    val placementId: String,
    val widgetDetail: IKSdkProdWidgetDetailDto,
    val listener: AdEventListener4?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loadedAdUnit = NetworkState.selectAd(placementId, widgetDetail)
        if (loadedAdUnit == null) {
            // The show value from AdScriptName goes in the second argument, where the waterfall
            // passes a placement, and a null listener means the failure goes unreported.
            val showValue = AdScriptName.getShowValue()
            listener?.onAdLoadFail(
                IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER),
                showValue,
                "unknown"
            )
        } else {
            loadedAdUnit.showAd(placementId, widgetDetail, listener)
        }
    }
}
