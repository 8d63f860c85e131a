/*
 * Relays ad events from the Google ad loader into the SDK's callbacks. Clicks and impressions go
 * to the listener of whatever ad loadedAdRef holds. Load failures go to failureCallbackRef, which
 * the loader shares with the native-ad listener, so only the first of success or failure is
 * delivered.
 */
package com.dortalor.sdk.ik_sdk.adloader

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import kotlin.jvm.internal.Ref

class AdManagerListener(
    private val adLoader: AdManagerLoader2,
    private val failureCallbackRef: Ref.ObjectRef<AdLoadCallback2?>,
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>
) : AdListener() {
    override fun onAdClicked() {
        adLoader.log("loadCoreAd onAdClicked")
        // Before a native ad has loaded, loadedAdRef is empty and the click is dropped.
        loadedAdRef.element?.listener?.onAdClick(adLoader.adId)
    }

    override fun onAdClosed() {}

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AdManagerLoader2.logMessage(adLoader, "loadCoreAd onAdFailedToLoad, $loadAdError")
        failureCallbackRef.element?.onLoadFailed(IKAdError(loadAdError))
        // Clearing the shared reference stops a later success or failure from reporting again.
        failureCallbackRef.element = null
    }

    override fun onAdImpression() {
        adLoader.log("loadCoreAd onAdImpression")
        loadedAdRef.element?.listener?.onAdImpression(adLoader.adId)
    }

    override fun onAdLoaded() {
        adLoader.log("loadCoreAd onAdLoaded")
    }

    override fun onAdOpened() {}
}
