/*
 * Receives the result of a Pangle app-open load and forwards it to the AdLoadListener2 shared
 * through a Ref with PagAdapter, which reads the same Ref after starting the load.
 */
package com.dortalor.sdk.ik_sdk.pangle

import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class AppOpenLoadCallback(
    private val adapter: PagAdapter,
    private val holder: Ref.ObjectRef<AdLoadListener2?>,
    private val requestId: String,
    private val loadedAd: Ref.ObjectRef<Any?>,
    private val priority: Int,
    private val adUnit: IKAdUnitDto,
    private val scope: CoroutineScope
) : PAGAppOpenAdLoadCallback {
    override fun onAdLoaded(p0: PAGAppOpenAd) {
        adapter.log("loadCoreAd onAdLoaded")
        // The wrapped ad goes into the shared Ref first, so the listener gets the same object that
        // the Ref's other holders can read.
        loadedAd.element = adapter.createLoadedAd(priority, p0, adUnit)
        holder.element?.onAdLoaded(adapter, scope, loadedAd.element as IKSdkBaseLoadedAd?, requestId, null)
        // Clearing the holder makes any later callback, and PagAdapter's onLoadStarted call, a
        // no-op for this request.
        holder.element = null
    }

    override fun onError(p0: PAGErrorModel) {
        adapter.log(
            "loadCoreAd onAdFailedToLoad, " + p0
        )
        holder.element?.onAdLoadFail(adapter, IKAdError(p0), requestId)
        holder.element = null
    }
}
