/*
 * Has the same retry logic as the native collapse listener, but forwards to an AdEventForwarder
 * and re-requests through BannerCollapseInlineController.showAdsForScreen. The retry budget lives
 * in a shared Ref.IntRef, so listeners created with the same Ref consume one common count.
 */
package com.dortalor.sdk.ik_sdk.collapse

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.widget.AdEventForwarder
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlin.jvm.internal.Ref

internal class RetryingAdListenerAlt(
    private val adListener: AdEventForwarder,
    private val retryEnabled: Boolean,
    private val retryCount: Ref.IntRef,
    private val screen: String,
    private val itemAds: IKSdkProdWidgetDetailDto
) : AdEventListener4 {

    override fun onAdError(error: IKAdError, scriptName: String, adNetworkName: String) {
        adListener.onAdLoadFail(error, scriptName, adNetworkName)
    }

    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        adListener.onAdShowed(adData, scriptName, adNetworkName)
    }

    override fun onAdShown(scriptName: String, adNetworkName: String) {
        adListener.onAdClick(scriptName, adNetworkName)
    }

    /**
     * The old cache is checked only when retries are on, the count is positive and the error code
     * equals READY_CURRENT_AD. With a starting count of 2, two such failures check the cache, and
     * later ones request without it. isRetryRequest stays false on both branches.
     */
    override fun onAdFailedRetry(error: IKAdError, scriptName: String, adNetworkName: String) {
        if (retryEnabled && retryCount.element > 0 && error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            BannerCollapseInlineController.showAdsForScreen(screen, itemAds, adListener, isRetryRequest = false, isCheckOldCache = true)
            // The decrement happens after showAdsForScreen returns, not before the request.
            retryCount.element -= 1
        } else {
            BannerCollapseInlineController.showAdsForScreen(screen, itemAds, adListener, isRetryRequest = false, isCheckOldCache = false)
        }
    }

    override fun onAdClosed(scriptName: String, adNetworkName: String) {
        adListener.onAdImpression(scriptName, adNetworkName)
    }
}
