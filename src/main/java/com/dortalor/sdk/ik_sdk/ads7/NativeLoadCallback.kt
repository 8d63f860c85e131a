/*
 * Turns a successful native load into a loaded-ad object through the owner and stores it in the
 * shared result holder. It then notifies the one-shot listener, clears it, and caches the ad under
 * the unit's label. A failure is forwarded to the listener, which is then cleared.
 */
package com.dortalor.sdk.ik_sdk.ads7

import com.google.android.gms.ads.nativead.NativeAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import com.dortalor.sdk.ik_sdk.loader2.LoadedAdCache
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class NativeLoadCallback(
    private val resultHolder: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val owner: AdMobNetwork,
    private val slotIndex: Int,
    private val adUnit: IKAdUnitDto,
    private val callbackHolder: Ref.ObjectRef<AdLoadListener2?>,
    private val scope: CoroutineScope,
    private val placement: String?
) : AdLoadCallback2 {

    override fun onLoadSucceeded(result: Any) {
        val loaded = owner.createLoadedAd(slotIndex, result as NativeAd, adUnit)
        resultHolder.element = loaded
        // Unlike the banner path, no ad size is passed here.
        callbackHolder.element?.onAdLoaded(owner, scope, loaded, placement, null)
        callbackHolder.element = null
        // Reading back the holder that was just set means the cache gets the same object the
        // listener received.
        LoadedAdCache.cacheAd(resultHolder.element, adUnit.label)
    }

    override fun onLoadFailed(error: IKAdError) {
        callbackHolder.element?.onAdLoadFailed(owner, error, placement)
        callbackHolder.element = null
    }
}
