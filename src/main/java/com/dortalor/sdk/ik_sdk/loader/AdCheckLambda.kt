/*
 * Holds a tracker and one loaded ad; invoking it suspends while the ad is passed to saveAd.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class AdCheckLambda(
    private val host: AdEventTracker,
    private val ad: IKSdkBaseLoadedAd
) {
    suspend operator fun invoke() {
        host.saveAd(ad)
    }
}
