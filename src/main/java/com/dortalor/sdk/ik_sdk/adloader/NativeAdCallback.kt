/*
 * Turns the native loader's outcome into notifications on the per-load AdLoadListener2. On success
 * it wraps the NativeAd through buildAdData, stores it in resultRef for the click and impression
 * listener, and reports it. On failure it reports the error. Either path clears callbackRef, so
 * the listener hears at most one outcome.
 */
package com.dortalor.sdk.ik_sdk.adloader

import com.google.android.gms.ads.nativead.NativeAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class NativeAdCallback(
    private val resultRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val adLoader: AdManagerLoader2,
    private val position: Int,
    private val adUnit: IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<AdLoadListener2?>,
    private val scope: CoroutineScope,
    private val adUnitId: String
) : AdLoadCallback2 {
    public override fun onLoadFailed(error: IKAdError) {
        callbackRef.element?.notifyError(adLoader, error, adUnitId)
        callbackRef.element = null
    }

    public override fun onLoadSucceeded(result: Any) {
        // Casts the result to NativeAd, so any other type throws ClassCastException.
        resultRef.element = adLoader.buildAdData(position, result as NativeAd, adUnit)
        callbackRef.element?.notifyLoaded(
            ironSourceLoader = adLoader,
            scope = scope,
            ad = resultRef.element,
            unitId = adUnitId,
            bidding = null
        )
        callbackRef.element = null
    }
}
