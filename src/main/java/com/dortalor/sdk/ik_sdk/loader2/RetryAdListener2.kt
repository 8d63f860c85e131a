package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlin.jvm.internal.Ref

/**
 * Forwards ad callbacks to [delegate]; on a READY_CURRENT_AD error it shows again
 * as an internal retry while [retriesLeft] is positive.
 */

internal  class RetryAdListener2(
    private val delegate: AdEventListener4,
    private val retryEnabled: Boolean,
    private val retriesLeft: Ref.IntRef,
    private val screen: String,
    private val itemAds : IKSdkProdWidgetDetailDto,
) : AdEventListener4 {

    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        delegate.onAdLoaded(adData, scriptName, adNetworkName)
    }

    override fun onAdFailed(error: IKAdError, scriptName: String, adNetworkName: String) {
        delegate.onAdFailed(error, scriptName, adNetworkName)
    }

    override fun onAdShown(scriptName: String, adNetworkName: String) {
        delegate.onAdShown(scriptName, adNetworkName)
    }

    /**
     * Errors are never forwarded to delegate. Every error shows again. Only READY_CURRENT_AD with
     * retries left is marked as an internal retry and uses up a retry.
     */
    override fun onAdError(error: IKAdError, scriptName: String, adNetworkName: String) {
        if (retryEnabled
            && retriesLeft.element > 0
            && error.code == IKSdkErrorCode.READY_CURRENT_AD.code
        ) {
            AdUnitFetcher.launchShowAd(
                screen, itemAds, delegate,
                forceReload = false,
                internalRetry = true
            )
            // retriesLeft is a shared IntRef, so every listener holding it draws on one budget.
            // Starting at 2 gives two internal retries, and later errors relaunch with
            // internalRetry = false.
            retriesLeft.element -= 1
        } else {
            AdUnitFetcher.launchShowAd(screen,itemAds, delegate, forceReload = false, internalRetry = false)
        }
    }

    override fun onAdClicked(scriptName: String, adNetworkName: String) {
        delegate.onAdClicked(scriptName, adNetworkName)
    }
}
