/*
 * Reports a show timeout to the callback, or does nothing when it is null.
 */
package com.dortalor.sdk.ik_sdk.splash

import com.app.callbacks2.AdShowCallback

internal class TimeoutNotifier(private val callback: AdShowCallback?) {
    fun run() {
        callback?.onAdsShowTimeout()
    }
}
