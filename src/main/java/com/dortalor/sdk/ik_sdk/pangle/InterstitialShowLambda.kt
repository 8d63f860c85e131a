/*
 * Shows the interstitial that PagInterstitialLoader has ready, or reports a show failure with
 * NOT_VALID_ADS_TO_SHOW when no usable ad is ready.
 */
package com.dortalor.sdk.ik_sdk.pangle

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2

internal class InterstitialShowLambda(private val loader: PagInterstitialLoader, private val callback: AdEventListener2, private val unitId: String, private val activity: Activity) {
    suspend fun invoke() {
        // Asks for the ready ad with type 8; a missing wrapper and a null payload both lead to the
        // failure branch below.
        val ad = loader.getReadyAd(8) as IKSdkBaseLoadedAd?
        val interstitialAd = ad?.loadedAd as PAGInterstitialAd?
        if (interstitialAd == null || ad == null) {
            callback.onAdShowFail(
                loader.adTag,
                unitId,
                AdScriptName.getShowValue(),
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            loader.log("not valid Ad")
            return
        }
        // The interaction callback is attached before show so that display events reach
        // PangleInterstitialCallback together with the wrapped ad.
        loader.log("showAd start show")
        (ad.loadedAd as PAGInterstitialAd?)?.setAdInteractionCallback(PangleInterstitialCallback(loader, callback, unitId, ad))
        (ad.loadedAd as PAGInterstitialAd?)?.show(activity)
    }
}
