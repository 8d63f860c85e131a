/*
 * Suspends until AdLoadManager reports readiness, then passes that boolean to the callback.
 */
package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.sdk.ik_sdk.ads6.AdLoadManager

internal class PendingCallbackInvoker(private val callback: (Boolean) -> Unit) {
    suspend fun run() {
        callback(AdLoadManager.awaitReady())
    }
}
