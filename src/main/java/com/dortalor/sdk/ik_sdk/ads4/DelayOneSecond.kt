package com.dortalor.sdk.ik_sdk.ads4

import kotlinx.coroutines.delay

/** Suspends for one second; run as the job handed to [NetworkState.showLoadedAd]. */
internal class DelayOneSecond {
    /**
     * This is the job that showLoadedAd receives. The caller joins it afterwards.
     */
    suspend operator fun invoke() {
        delay(1000L)
    }
}
