/*
 * Forwards a successful-show event to the callback, doing nothing when null.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.app.callbacks2.AdShowCallback

fun onNotifyShowed(callback: AdShowCallback?) {
    callback?.onAdsShowed()
}
