/*
 * Shows the app-open ad that PagAdapter has ready, or reports a show failure with
 * NOT_VALID_ADS_TO_SHOW when there is no ready wrapper or its payload is null.
 */
package com.dortalor.sdk.ik_sdk.pangle

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2

internal class AppOpenShowLambda(private val adapter: PagAdapter, private val callback: AdEventListener2, private val unitId: String, private val activity: Activity) {
    suspend fun invoke() {
        // 4 matches the value loadCoreAd passes to hasReadyAd for app-open ads.
        val ad = adapter.getReadyAd(4) as IKSdkBaseLoadedAd?
        val appOpenAd = ad?.loadedAd as PAGAppOpenAd?
        if (appOpenAd == null || ad == null) {
            callback.onAdShowFail(
                adapter.adTag,
                unitId,
                AdScriptName.getShowValue(),
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            adapter.log("not valid Ad")
            return
        }
        // The interaction callback is set before show so that display events reach
        // PangleAppOpenCallback along with the wrapped ad.
        adapter.log("showAd start show")
        (ad.loadedAd as PAGAppOpenAd?)?.setAdInteractionCallback(PangleAppOpenCallback(adapter, callback, unitId, ad))
        (ad.loadedAd as PAGAppOpenAd?)?.show(activity)
    }
}
