/*
 * AdListener for native ads loaded through AdMobCoreLoader. A load failure is logged, sent to the
 * one-shot callback in callbackRef, and the reference is then cleared. Clicks and impressions go
 * to the listener attached to the wrapper in loadedAdRef, so they are dropped until both the
 * wrapper and its listener are set. onAdLoaded only writes a log entry and calls no callback.
 */
package com.dortalor.sdk.ik_sdk.ads7

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import kotlin.jvm.internal.Ref

class NativeAdLoadListener(
    private val parent: AdMobCoreLoader,
    private val callbackRef: Ref.ObjectRef<AdLoadCallback2?>,
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>
) : AdListener() {

    override fun onAdClicked() {
        parent.log("loadCoreAd onAdClicked")
        loadedAdRef.element?.listener?.onClicked(parent.adNetworkName)
    }

    override fun onAdClosed() {}

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // The failure is logged with its error text before the callback is told.
        AdMobCoreLoader.logStep(parent, "loadCoreAd onAdFailedToLoad, $loadAdError")
        callbackRef.element?.onError(IKAdError(loadAdError))
        callbackRef.element = null
    }

    override fun onAdImpression() {
        parent.log("loadCoreAd onAdImpression")
        loadedAdRef.element?.listener?.onImpression(parent.adNetworkName)
    }

    override fun onAdLoaded() {
        parent.log("loadCoreAd onAdLoaded")
    }

    override fun onAdOpened() {}
}
