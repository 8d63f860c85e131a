/*
 * Runs one Pangle native ad load after validating the unit id and, unless skipCheck is set, the
 * cache. It wires a two-stage chain: PagNativeLoadListener receives the Pangle result and passes
 * it through resultListenerRef to PagNativeResultListener, which wraps the ad and notifies the
 * pending AdLoadListener2 in callbackRef. After loadAd is issued, the pending listener is told the
 * load has begun.
 */
package com.dortalor.sdk.ik_sdk.pangle

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import com.dortalor.sdk.ik_sdk.startup.Logger
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class PagNativeLoadRoutine(
    private val unitId: String,
    private val listener: AdLoadListener,
    private val loader: PagNativeAdapter,
    private val skipCheck: Boolean,
    private val adUnit: IKAdUnitDto,
    private val startTime: Long,
    private val adTypeCode: Int,
    private val tag: String,
    private val priority: Int,
    private val scope: CoroutineScope
) {
    suspend fun execute() {
        // A blank id fails with NO_DATA_TO_LOAD_AD before any tracking or request is made.
        if (unitId.isBlank()) {
            listener.onLoadFailed(loader.adTag, IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            loader.log("loadCoreAd unit empty")
            return
        }

        // With skipCheck set, a new load starts even if a cached ad is already ready.
        if (!skipCheck) {
            if (loader.isCachedAdReady(adUnit.adPriority ?: 0, adUnit.cacheSize ?: 0, 8)) {
                Logger.i("cnnnnad_show") { "size=${loader.adList.size}" }
                listener.onLoadFailed(loader.adTag, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
                loader.log("loadCoreAd an ad ready")
                return
            }
        }

        loader.log("loadCoreAd start")
        // Shared with the result listener, which clears it once the load has finished
        val callbackRef = Ref.ObjectRef<AdLoadListener2?>()
        callbackRef.element = AdLoadListener2(loader.adTag, adUnit, listener)
        val resultRef = Ref.ObjectRef<IKSdkBaseLoadedAd?>()

        // Held in a reference so PagNativeLoadListener can drop it after the first result.
        val resultListenerRef = Ref.ObjectRef<AdLoadCallback2?>()
        resultListenerRef.element = PagNativeResultListener(
            resultRef = resultRef,
            loader = loader,
            priority = priority,
            adUnit = adUnit,
            callbackRef = callbackRef,
            scope = scope,
            tag = tag
        )
        AdEventTracker.trackLoadEnd(loader, startTime, adTypeCode, unitId, tag)

        val request = PAGNativeRequest()
        PAGNativeAd.loadAd(unitId, request, PagNativeLoadListener(loader, resultListenerRef))
        // Skipped if the result listener has already cleared callbackRef.
        callbackRef.element?.begin(loader, tag)
    }
}
