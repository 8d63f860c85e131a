/*
 * Tells the optional AdShowCallback that the ad was shown.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.app.callbacks2.AdShowCallback

class AdShowedJob(private val listener: AdShowCallback?) {
    fun invoke() {
        listener?.onAdsShowed()
    }
}
