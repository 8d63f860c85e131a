/*
 * Turns the outcome of a MAX banner view load into calls on a listener shared through a mutable
 * reference. On success it also stores the wrapped loaded ad in a second reference that the caller
 * can read. Each outcome logs, notifies the listener if it is still present, and then clears it.
 */
package com.dortalor.sdk.ik_sdk.ads2

import com.applovin.mediation.ads.MaxAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class LoadCallbackAdapter(
    private val owner: AdLoadManager,
    private val loadedAdRef: Ref.ObjectRef<Any?>,
    private val index: Int,
    private val unit: IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<AdLoadListener2?>,
    private val scope: CoroutineScope,
    private val placement: String?,
    private val adSize: IKAdSizeDto,
) : AdLoadCallback2<MaxAdView> {
    override fun onAdFailedToLoad(error: IKAdError) {
        owner.logStatus("loadCoreAd onAdFailedToLoad, ${error}")
        callbackRef.element?.onLoadFailed(owner, error, placement)
        // Clearing the shared reference lets the listener fire at most once: any later callback
        // through the same callbackRef finds null and reports nothing.
        callbackRef.element = null
    }

    override fun onAdLoaded(result: MaxAdView) {
        owner.logStatus("loadCoreAd onAdLoaded")
        // The wrapped ad is stored before notifying, so loadedAdRef already holds it when onLoaded
        // runs. The cast requires createLoadedAd to return an IKSdkBaseLoadedAd or null.
        loadedAdRef.element = owner.createLoadedAd(index, result, unit)
        callbackRef.element?.onLoaded(
            owner,
            scope,
            loadedAdRef.element as IKSdkBaseLoadedAd?,
            placement,
            adSize
        )
        callbackRef.element = null
    }
}
