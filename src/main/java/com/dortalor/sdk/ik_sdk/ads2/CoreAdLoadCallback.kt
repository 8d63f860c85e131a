/*
 * Turns one ad load outcome into updates on shared references. On success it builds a loaded ad
 * from the MaxAdView, stores it in adRef and passes it to the listener held in callbackRef. On
 * failure it logs and passes the error on. Either way callbackRef is cleared afterwards, so the
 * listener hears at most one outcome.
 */
package com.dortalor.sdk.ik_sdk.ads2

import com.applovin.mediation.ads.MaxAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class CoreAdLoadCallback(
    private val adRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val owner: MaxAdapter,
    private val position: Int,
    private val adUnit: IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<AdLoadListener2?>,
    private val scope: CoroutineScope,
    private val placement: String
) : AdLoadCallback2 {
    override fun onLoadSucceeded(result: Any) {
        // The result must be a MaxAdView, or the cast throws before adRef or the listener is
        // touched.
        adRef.element = owner.buildLoadedAd(position, result as MaxAdView, adUnit)
        callbackRef.element?.onAdLoadSucceeded(owner, scope, adRef.element, placement, null)
        owner.log("loadCoreAd onAdLoaded")
        callbackRef.element = null
    }

    override fun onLoadFailed(error: IKAdError) {
        logMessage(owner, "loadCoreAd onAdFailedToLoad, $error")
        callbackRef.element?.onAdLoadFailed(owner, error, placement)
        callbackRef.element = null
    }

}
