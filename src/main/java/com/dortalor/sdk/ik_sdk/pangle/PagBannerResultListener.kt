/*
 * Second stage of the banner load chain: turns the raw result from the Pangle listener into the
 * SDK's loaded-ad form and hands it, or the error, to the pending load listener, which is then
 * cleared so it is told only once.
 */
package com.dortalor.sdk.ik_sdk.pangle

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class PagBannerResultListener(
    private val loader: PagBannerAdapter,
    private val resultRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val priority: Int,
    private val adUnit: IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<AdLoadListener2?>,
    private val scope: CoroutineScope,
    private val tag: String,
    private val adSize: IKAdSizeDto?
) : AdLoadCallback2 {
    override fun onLoadFailed(error: IKAdError) {
        loader.log("loadCoreAd onAdFailedToLoad, $error")
        callbackRef.element?.onLoadFailed(loader, error, tag)
        callbackRef.element = null
    }

    override fun onLoadSuccess(ad: Any) {
        loader.log("loadCoreAd onAdLoaded")
        // The cast expects the PAGBannerAd that PagBannerLoadListener passes in; the wrapped ad is
        // kept in resultRef so whoever shares that reference can read it after the call.
        resultRef.element = loader.wrapBannerAd(priority, ad as PAGBannerAd, adUnit)
        callbackRef.element?.onLoadSuccess(loader, scope, resultRef.element, tag, adSize)
        callbackRef.element = null
    }
}
