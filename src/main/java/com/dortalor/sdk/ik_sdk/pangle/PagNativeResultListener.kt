/*
 * Turns a raw Pangle native ad into the SDK's loaded-ad form, reports success or failure once to
 * the pending listener and then clears it.
 */
package com.dortalor.sdk.ik_sdk.pangle

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import com.dortalor.sdk.ik_sdk.loader2.LoadedAdCache
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class PagNativeResultListener(
    private val resultRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val loader: PagNativeAdapter,
    private val priority: Int,
    private val adUnit: IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<AdLoadListener2?>,
    private val scope: CoroutineScope,
    private val tag: String
) : AdLoadCallback2 {
    override fun onLoadFailed(error: IKAdError) {
        callbackRef.element?.onLoadFailed(loader, error, tag)
        callbackRef.element = null
    }

    /**
     * The ad must be the PAGNativeAd that PagNativeLoadListener passes; no size is sent for native
     * ads.
     */
    override fun onLoadSuccess(ad: Any) {
        resultRef.element = loader.wrapNativeAd(priority, ad as PAGNativeAd, adUnit)
        callbackRef.element?.onLoadSuccess(loader, scope, resultRef.element, tag, null)
        callbackRef.element = null
        // Caching runs after the listener is notified and cleared, keyed by the unit's label;
        // resultRef still holds the wrapped ad for the caller sharing it.
        LoadedAdCache.cacheAd(resultRef.element, adUnit.label)
    }
}
