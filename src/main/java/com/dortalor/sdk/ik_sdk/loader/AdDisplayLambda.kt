/*
 * Holds a tracker and one loaded ad; invoking it suspends while the ad is passed to showAd.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class AdDisplayLambda(
    private val host: AdEventTracker,
    private val ad: IKSdkBaseLoadedAd
) {
    suspend operator fun invoke() {
        host.showAd(ad)
    }
}
