/*
 * Adapts the interstitial SDK's listener callbacks to the app's load listener and to the per-ad
 * event listener. A load success stores the built ad in the shared adRef and reports it, while a
 * load failure reports an IKAdError and detaches this listener. Click, close and display-failure
 * events go to the loaded ad's listener, or to adapter.ad when that is null.
 */
package com.dortalor.sdk.ik_sdk.ads2

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.loader.AdLoadListener2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class InterstitialAdListener(
    private val adapter: MaxInterstitialAdapter,
    private val adRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val slotIndex: Int,
    private val interstitial: MaxInterstitialAd,
    private val adUnit: IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<AdLoadListener2?>,
    private val scope: CoroutineScope,
    private val requestTag: String,
) :
    MaxAdListener {
    override fun onAdLoaded(maxAd: MaxAd) {
        adapter.log("loadCoreAd onAdLoaded")
        val currentRef = adRef
        currentRef.element =
            adapter.createLoadedAd(
                slotIndex = slotIndex,
                ad = interstitial,
                adUnit = adUnit
            )

        val callback = callbackRef
        // The ad is stored in adRef before notifying, so the show-event routing below can reach
        // its listener.
        callback.element?.onLoadSucceeded(adapter, scope, currentRef.element, requestTag, null)
        // The holder is cleared after the first report, so a repeated load callback cannot notify
        // the requester twice.
        callbackRef.element = null
    }

    override fun onAdLoadFailed(p0: String, p1: MaxError) {
        adapter.log("loadCoreAd onAdFailedToLoad, $p0")
        val callback = callbackRef
        callback.element?.onLoadFailed(adapter, IKAdError(p1), requestTag)
        callbackRef.element = null

        resetInterstitialListener()
    }

    override fun onAdClicked(p0: MaxAd) {
        (adRef.element?.listener ?: adapter.ad)?.onAdClicked(adapter.adNetwork)
    }

    override fun onAdDisplayed(p0: MaxAd) {
    }

    override fun onAdHidden(p0: MaxAd) {
        (adRef.element?.listener ?: adapter.ad)?.onAdClosed(adapter.adNetwork)
        // Dropping the ad's listener after a close means any later event on this ad falls back to
        // adapter.ad.
        adRef.element?.listener = null
    }

    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
        (adRef.element?.listener ?: adapter.ad)?.onAdFailed(adapter.adNetwork, IKAdError(p1))
    }

    /**
     * Called after a load failure only; a loaded ad keeps this listener for its show events.
     */
    private fun resetInterstitialListener() {
        interstitial.setListener(null)
    }
}
