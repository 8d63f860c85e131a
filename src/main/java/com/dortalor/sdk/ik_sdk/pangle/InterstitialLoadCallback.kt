/*
 * Receives the result of a Pangle interstitial load and forwards it to the AdLoadListener2 kept in
 * a shared Ref, with PagInterstitialLoader reported as the source.
 */
package com.dortalor.sdk.ik_sdk.pangle

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadCallback
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class InterstitialLoadCallback(
    private val loader: PagInterstitialLoader,
    private val holder: Ref.ObjectRef<AdLoadListener2?>,
    private val requestId: String,
    private val loadedAd: Ref.ObjectRef<Any?>,
    private val priority: Int,
    private val adUnit: IKAdUnitDto,
    private val scope: CoroutineScope
) : PAGInterstitialAdLoadCallback {
    override fun onAdLoaded(p0: PAGInterstitialAd) {
        loader.log("loadCoreAd onAdLoaded")
        // The loaded ad is wrapped with this request's priority and ad unit, and kept in the Ref
        // so that whoever created the Ref can read it after the callback.
        loadedAd.element = loader.createLoadedAd(priority, p0, adUnit)
        holder.element?.onAdLoaded(loader, scope, loadedAd.element as IKSdkBaseLoadedAd?, requestId, null)
        // Nulling the holder after a success means a repeated SDK callback finds no listener and
        // reports nothing more.
        holder.element = null
    }

    override fun onError(p0: PAGErrorModel) {
        loader.log(
            "loadCoreAd onAdFailedToLoad, " + p0
        )
        holder.element?.onAdLoadFail(loader, IKAdError(p0), requestId)
        // The holder is cleared on failure as well, so one request produces at most one outcome
        // through this callback.
        holder.element = null
    }
}
