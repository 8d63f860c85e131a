/*
 * Passes failure, load, show and click events to the AdShowReporter unchanged and handles only
 * retry failures itself. Each retry failure starts another load through NetworkState.loadWithRetry
 * with the same screen, item and reporter. The retry budget is a Ref.IntRef, so any holder of the
 * same reference sees each decrement.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.widget.AdShowReporter
import kotlin.jvm.internal.Ref

/**
 * Sibling of [ItemAdRetryListener] with the same retry handling, reloading
 * through [NetworkState.loadWithRetry].
 */
private class ScreenAdRetryListener(
    private val adListener: AdShowReporter,
    private val retryOnReady: Boolean,
    private val retryCount: Ref.IntRef,
    private val screen: String,
    private val itemAds: IKSdkProdWidgetDetailDto
) : AdEventListener4 {

    /**
     * Plain pass-through; no reload starts here.
     */
    override fun onAdFailed(error: IKAdError, scriptName: String, adNetworkName: String) {
        adListener.onAdFailed(error, scriptName, adNetworkName)
    }

    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        adListener.onAdLoaded(adData, scriptName, adNetworkName)
    }

    override fun onAdShown(scriptName: String, adNetworkName: String) {
        adListener.onAdShown(scriptName, adNetworkName)
    }

    override fun onAdRetryFailed(error: IKAdError, scriptName: String, adNetworkName: String) {
        // All three must hold. With retryOnReady true, a count of 2 and a READY_CURRENT_AD code,
        // it reloads with isRetry true and leaves 1; at 0 it takes the else branch.
        if (retryOnReady && retryCount.element > 0 && error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            NetworkState.loadWithRetry(screen, itemAds, adListener, false, true)
            // The budget drops only after the reload call returns.
            retryCount.element--
        } else {
            // Any other code, an empty budget or retryOnReady false reloads with both flags false
            // and leaves the counter unchanged.
            NetworkState.loadWithRetry(screen, itemAds, adListener, isRefresh = false, isRetry = false)
        }
    }

    override fun onAdClicked(scriptName: String, adNetworkName: String) {
        adListener.onAdClicked(scriptName, adNetworkName)
    }
}
