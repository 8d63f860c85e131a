/*
 * Tells the optional AdShowCallback that showing the ad timed out.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.app.callbacks2.AdShowCallback

class AdShowTimeoutJob(private val listener: AdShowCallback?) {
    fun invoke() {
        listener?.onAdsShowTimeout()
    }
}
