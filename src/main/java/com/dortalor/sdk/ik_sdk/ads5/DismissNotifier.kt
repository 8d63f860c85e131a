/*
 * Forwards a dismiss event to the callback, doing nothing when null.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.app.callbacks2.AdShowCallback

fun onNotifyDismiss(callback: AdShowCallback?) {
    callback?.onAdsDismiss()
}
