/*
 * Handles events from a native ad load. A failure is logged, passed once to the callback in a
 * shared reference, and the reference is then cleared. Clicks and impressions go to the listener
 * of the loaded-ad object in a second reference, and onAdLoaded only logs.
 */
package com.dortalor.sdk.ik_sdk.ads7

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import kotlin.jvm.internal.Ref

internal class NativeAdListener(
    private val owner: AdMobNetwork,
    private val callbackHolder: Ref.ObjectRef<AdLoadCallback2?>,
    private val adHolder: Ref.ObjectRef<IKSdkBaseLoadedAd?>
) : AdListener() {
    override fun onAdLoaded() {
        owner.log("loadCoreAd onAdLoaded")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AdMobNetwork.logFailure(owner, "loadCoreAd onAdFailedToLoad, $loadAdError")
        callbackHolder.element?.onLoadFailed(IKAdError(loadAdError))
        callbackHolder.element = null
    }

    override fun onAdClicked() {
        owner.log("loadCoreAd onAdClicked")
        // Until a loaded ad is stored in adHolder, clicks are only logged.
        adHolder.element?.listener?.onAdClicked(owner.adUnitId)
    }

    override fun onAdImpression() {
        owner.log("loadCoreAd onAdImpression")
        adHolder.element?.listener?.onAdImpression(owner.adUnitId)
    }
}
