package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.widget.AdShowTracker
import kotlin.jvm.internal.Ref

/**
 * [AdEventListener4] that forwards its events to [adListener].
 *
 * When a load fails with `READY_CURRENT_AD`, [retryOnReady] is set and [retryCount]
 * is still positive, [ItemAdLoader.loadWithRetry] runs again with its last flag set
 * and one retry is consumed. Any other failure reloads once with both flags cleared.
 */
internal class ItemAdRetryListener(
    private val adListener: AdShowTracker,
    private val retryOnReady: Boolean,
    private val retryCount: Ref.IntRef,
    private val screen: String,
    private val itemAds: IKSdkProdWidgetDetailDto
) : AdEventListener4 {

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
        // A retry is consumed only for READY_CURRENT_AD when retryOnReady is set and the count is
        // still positive. The count is a shared Ref.IntRef, so listeners built with the same ref
        // draw from one budget.
        if (retryOnReady && retryCount.element > 0 && error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            // The positional flags match the named ones below: isRefresh = false, isRetry = true.
            ItemAdLoader.loadWithRetry(screen, itemAds, adListener, false, true)
            // The decrement runs only after loadWithRetry has returned.
            retryCount.element--
        } else {
            // No retry is consumed on this branch.
            ItemAdLoader.loadWithRetry(screen, itemAds, adListener, isRefresh = false, isRetry = false)
        }
    }

    override fun onAdClicked(scriptName: String, adNetworkName: String) {
        adListener.onAdClicked(scriptName, adNetworkName)
    }
}
