/*
 * Forwards Google Mobile Ads events during a native ad load to the SDK. A failure is wrapped in
 * IKAdError and sent once to the callback held in the shared reference. Impressions and clicks go
 * to the listener of the loaded ad stored in the other reference, and a successful load event is
 * only logged.
 */
package com.dortalor.sdk.ik_sdk.adloader

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import kotlin.jvm.internal.Ref

class CoreAdListener(
    private val loader: AdManagerLoader3,
    private val loadCallbackRef: Ref.ObjectRef<AdLoadCallback2<NativeAd>?>,
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>
) : AdListener() {
    override fun onAdLoaded() {
        loader.log("loadCoreAd onAdLoaded")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        loader.log("loadCoreAd onAdFailedToLoad, $loadAdError")
        loadCallbackRef.element?.onAdError(IKAdError(loadAdError))
        // Nulling the reference drops any repeated failure for this load.
        loadCallbackRef.element = null
    }

    override fun onAdOpened() {
    }

    override fun onAdClosed() {
    }

    override fun onAdImpression() {
        loader.log("loadCoreAd onAdImpression")
        // If no loaded ad has been stored yet, the impression is not forwarded.
        loadedAdRef.element?.listener?.onAdImpression(loader.adNetworkName)
    }

    override fun onAdClicked() {
        loader.log("loadCoreAd onAdClicked")
        loadedAdRef.element?.listener?.onAdClicked(loader.adNetworkName)
    }
}
