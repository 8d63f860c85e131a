/*
 * Turns a load result into a loaded ad and reports success or failure once through a shared
 * listener holder; successful ads are also cached under the ad unit's label.
 */
package com.dortalor.sdk.ik_sdk.ads2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import com.dortalor.sdk.ik_sdk.loader2.LoadedAdCache
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class AdLoadCallback(
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd>,
    private val adLoader: AdLoader2,
    private val slotIndex: Int,
    private val adUnit: IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<AdLoadListener2?>,
    private val scope: CoroutineScope,
    private val requestTag: String,
) : AdLoadCallback2 {
    override fun onFailure(error: IKAdError) {
        callbackRef.element?.onLoadFailed(adLoader, error, requestTag)
        // Clearing the holder makes any later callback for this request a no-op.
        callbackRef.element = null
    }

    override fun onSuccess(result: Any) {
        // The result must be an AdWrapper; any other type throws ClassCastException here, before
        // anything is stored or reported.
        loadedAdRef.element = adLoader.createLoadedAd(slotIndex, result as AdWrapper, adUnit)
        callbackRef.element?.onLoadSucceeded(adLoader, scope, loadedAdRef.element, requestTag, null)
        callbackRef.element = null

        LoadedAdCache.cacheAd(loadedAdRef.element, adUnit.label)
    }
}
