/*
 * Relays native ad events from a MaxNativeAdLoader. A successful load wraps the loader and ad in
 * an AdWrapper for the callback held in callbackRef. A failure becomes an IKAdError for that
 * callback. Clicks go to the listener of the loaded ad held in adRef.
 */
package com.dortalor.sdk.ik_sdk.ads2

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import kotlin.jvm.internal.Ref

internal class NativeAdLoadListener(
    private val callbackRef: Ref.ObjectRef<AdLoadCallback2?>,
    private val loader: MaxNativeAdLoader,
    private val owner: MaxAdHandler,
    private val adRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
) : MaxNativeAdListener() {
    override fun onNativeAdLoaded(
        maxNativeAdView: MaxNativeAdView?,
        maxAd: MaxAd,
    ) {
        callbackRef.element?.onLoadSucceeded(AdWrapper(loader, maxAd))
        // Nulling callbackRef after the first success or failure makes any later load event reach
        // no callback, so the callback sees a single outcome.
        callbackRef.element = null

        owner.log("loadCoreAd onAdLoaded")
    }

    override fun onNativeAdLoadFailed(
        s: String,
        maxError: MaxError,
    ) {
        logMessage(owner, "loadCoreAd onAdFailedToLoad, $maxError")
        callbackRef.element?.onLoadFailed(
            IKAdError(maxError)
        )
        callbackRef.element = null
    }

    override fun onNativeAdClicked(maxAd: MaxAd) {
        super.onNativeAdClicked(maxAd)
        owner.log("loadCoreAd onAdClicked")
        // If adRef is still null, or its ad has no listener, the click is only logged.
        adRef.element?.listener?.onAdClicked(owner.label)
    }
}
