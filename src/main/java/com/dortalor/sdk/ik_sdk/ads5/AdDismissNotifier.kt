/*
 * Relays the ad-dismissed event to a nullable show callback, if one exists.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.app.callbacks2.AdShowCallback

class AdDismissNotifier(private val listener: AdShowCallback?) {
    fun run() {
        listener?.onAdsDismiss()
    }
}
