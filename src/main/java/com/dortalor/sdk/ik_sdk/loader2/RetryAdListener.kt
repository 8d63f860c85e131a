/*
 * Wraps another AdEventListener for one screen and widget item. Load results, show success and
 * dismissal pass straight through. A show failure never reaches the delegate; it triggers a new
 * request for the same item instead. The retry count is a caller-supplied Ref.IntRef, so its
 * decrement is seen by anyone holding the same ref.
 */
package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import kotlin.jvm.internal.Ref

/**
 * Forwards ad events to [delegate]. On [onShowFailed] it requests the ad again through
 * [ServiceLocator.requestAdWithListener]; while [retry] is set and [retryCount] is above zero,
 * a [IKSdkErrorCode.READY_CURRENT_AD] failure is requested as a retry and uses up one count.
 */
internal class RetryAdListener(
    private val delegate: AdEventListener,
    private val retry: Boolean,
    private val retryCount: Ref.IntRef,
    private val screen: String,
    private val itemAds: IKSdkProdWidgetDetailDto,
) : AdEventListener {

    override fun onLoadSucceeded(
        adData: IKSdkBaseLoadedAd,
        scriptName: String,
        adNetworkName: String,
    ) {
        delegate.onLoadSucceeded(adData, scriptName, adNetworkName)
    }

    override fun onLoadFailed(error: IKAdError, scriptName: String, adNetworkName: String) {
        delegate.onLoadFailed(error, scriptName, adNetworkName)
    }

    override fun onShowSucceeded(scriptName: String, adNetworkName: String) {
        delegate.onShowSucceeded(scriptName, adNetworkName)
    }

    override fun onShowFailed(error: IKAdError, scriptName: String, adNetworkName: String) {
        // Each call that meets all three conditions spends one count. With a count of 2, two such
        // calls take this branch and a third goes to the else branch. The new request receives
        // delegate, not this wrapper, so its own failures skip this retry logic.
        if (retry && retryCount.element > 0 && error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            val sl = ServiceLocator

            sl.requestAdWithListener(
                screen,
                itemAds,
                delegate,
                preload = false,
                isAutoBanner = true,
            )
            retryCount.element = retryCount.element - 1
        } else {
            // Every other failure still requests the ad again, only with isAutoBanner false, and
            // leaves the count unchanged.
            ServiceLocator.requestAdWithListener(
                screen,
                itemAds,
                delegate,
                preload = false,
                isAutoBanner = false,
            )
        }
    }

    override fun onShowDismissed(scriptName: String, adNetworkName: String) {
        delegate.onShowDismissed(scriptName, adNetworkName)
    }
}
