/*
 * Receives the outcome of a banner load and passes it to a one-shot listener kept in a shared
 * reference. On success the result is cast to an AdView and wrapped by the adapter into a
 * loaded-ad object, which is stored in the shared result holder and then handed to the listener. A
 * failure is logged and reported to the same listener. Both paths clear the listener reference
 * afterward.
 */
package com.dortalor.sdk.ik_sdk.ads7

import com.google.android.gms.ads.AdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class BannerLoadCallback(
    private val loader: AdMobAdapter2,
    private val resultHolder: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val slotIndex: Int,
    private val adUnit: IKAdUnitDto,
    private val callbackHolder: Ref.ObjectRef<AdLoadListener2?>,
    private val scope: CoroutineScope,
    private val placement: String?,
    private val adSize: IKAdSizeDto
) : AdLoadCallback2 {

    override fun onLoadSucceeded(result: Any) {
        // The cast throws ClassCastException if the result is not an AdView.
        val adView = result as AdView
        loader.log("loadCoreAd onAdLoaded")
        val loaded = loader.createLoadedAd(slotIndex, adView, adUnit)
        // The ad is stored before the listener runs, so anything that reads resultHolder during
        // onAdLoaded already sees it.
        resultHolder.element = loaded
        callbackHolder.element?.onAdLoaded(loader, scope, loaded, placement, adSize)
        // Clearing the reference makes delivery one-shot: a later success or failure finds null
        // and notifies no one.
        callbackHolder.element = null
    }

    override fun onLoadFailed(error: IKAdError) {
        AdMobAdapter2.logFailure(loader, "loadCoreAd onAdFailedToLoad, ${error}")
        callbackHolder.element?.onAdLoadFailed(loader, error, placement)
        callbackHolder.element = null
    }
}
