package com.dortalor.sdk.ik_sdk.listener

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Show events of a full-screen ad. [waitForAd] runs before the ad is shown, with the priority of
 * the ad about to show; [onAdShowed] follows once it is on screen.
 */
interface AdEventListener3 {
    suspend fun waitForAd(priority: Int)
    fun onAdShowed(priority: Int)
    fun onAdDismiss()
    fun onAdShowFail(error: IKAdError)
}
