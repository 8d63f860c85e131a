/*
 * Turns an AdWrapper load result into a loaded ad through the owner's buildLoadedAd and stores it
 * in callbackRef. It then reports that ad, or a failure, to the AdLoadListener2 held in adRef.
 * Clearing adRef after either call means a repeated result reaches no listener.
 */
package com.dortalor.sdk.ik_sdk.ads2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class NativeAdResultCallback(
    private val callbackRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val owner: MaxAdHandler,
    private val position: Int,
    private val adUnit: IKAdUnitDto,
    private val adRef: Ref.ObjectRef<AdLoadListener2?>,
    private val scope: CoroutineScope,
    private val placement: String
) : AdLoadCallback2 {

    override fun onLoadSucceeded(result: Any) {
        // Here callbackRef receives the built ad and adRef supplies the listener, and a result
        // that is not an AdWrapper throws on the cast.
        callbackRef.element = owner.buildLoadedAd(position, result as AdWrapper, adUnit)
        adRef.element?.onAdLoadSucceeded(owner, scope, callbackRef.element, placement, null)
        adRef.element = null
    }

    override fun onLoadFailed(error: IKAdError) {
        adRef.element?.onAdLoadFailed(owner, error, placement)
        adRef.element = null
    }
}
