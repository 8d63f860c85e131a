/*
 * Awaits the AdsListener flag, called with false, and hands the result to the callback.
 */
package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.sdk.ik_sdk.listener.AdsListener

internal class PendingFlagCallbackInvoker(private val callback: (Boolean) -> Unit) {
    suspend fun run() {
        callback(AdsListener.awaitFlag(false))
    }
}
