/*
 * Adapts AdEventListener4 callbacks onto a CollapsibleBannerListener. On a failure it asks
 * NativeCollapseController to show collapse ads again for the same screen and item. retryCount is
 * a shared mutable Ref, so every listener built with the same Ref draws from one remaining-retry
 * count.
 */
package com.dortalor.sdk.ik_sdk.collapse

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.widget.CollapsibleBannerListener
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlin.jvm.internal.Ref

internal class RetryingAdListener(
    private val adListener: CollapsibleBannerListener,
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
     * Only a READY_CURRENT_AD error, with retries enabled and a count above zero, triggers a show
     * that checks the old cache. For example, a count of 1 allows one such retry; it then drops to
     * 0 and later failures take the else branch. Both branches pass isRetryRequest false and
     * differ only in isCheckOldCache.
     */
    override fun onAdFailedRetry(error: IKAdError, scriptName: String, adNetworkName: String) {
        if (retryEnabled && retryCount.element > 0 && error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            NativeCollapseController.showAdsCollapse(screen, itemAds, adListener, isRetryRequest = false, isCheckOldCache = true)
            // The count is lowered only after the show request has returned.
            retryCount.element -= 1
        } else {
            NativeCollapseController.showAdsCollapse(screen, itemAds, adListener, isRetryRequest = false, isCheckOldCache = false)
        }
    }

    override fun onAdClosed(scriptName: String, adNetworkName: String) {
        adListener.onAdImpression(scriptName, adNetworkName)
    }
}
