/*
 * Forwards ad events to a BannerAdShowCallback unchanged, except onAdFailedRetry, which hands the
 * request back to BannerCollapseController.showAds for the same screen and widget detail.
 */
package com.dortalor.sdk.ik_sdk.collapse

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.widget.BannerAdShowCallback

class AdLoadListenerWrapper(
    private val delegate: BannerAdShowCallback,
    private val retryEnabled: Boolean,
    private val retryCounter: kotlin.jvm.internal.Ref.IntRef,
    private val screen: String,
    private val itemAds: IKSdkProdWidgetDetailDto
) : AdEventListener4 {
    override fun onAdError(error: IKAdError, scriptName: String, adNetworkName: String) {
        delegate.onAdError(error, scriptName, adNetworkName)
    }

    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        delegate.onAdLoaded(adData, scriptName, adNetworkName)
    }

    override fun onAdShown(scriptName: String, adNetworkName: String) {
        delegate.onAdShown(scriptName, adNetworkName)
    }

    override fun onAdFailedRetry(error: IKAdError, scriptName: String, adNetworkName: String) {
        // A retry with a new ad unit needs retrying enabled, a count above zero and the
        // READY_CURRENT_AD error code; any other failure still calls showAds, with retryNewAdUnit
        // false.
        if (retryEnabled && retryCounter.element > 0 &&
            error.code == IKSdkErrorCode.READY_CURRENT_AD.code
        ) {
            BannerCollapseController.instance.showAds(screen, itemAds, delegate, false, true)
            // The counter is a shared IntRef, so every wrapper holding it sees this decrement;
            // starting at 2, two qualifying failures retry and the third takes the else branch.
            retryCounter.element -= 1
        } else {
            BannerCollapseController.instance.showAds(screen, itemAds, delegate, forceShowAds = false, retryNewAdUnit = false)
        }
    }

    override fun onAdClosed(scriptName: String, adNetworkName: String) {
        delegate.onAdClosed(scriptName, adNetworkName)
    }
}
