/*
 * Suspends the calling coroutine for one second without blocking its thread.
 */
package com.dortalor.sdk.ik_sdk.rewarded

import kotlinx.coroutines.delay

internal class DelayCoroutine {
    suspend fun run() {
        delay(1000)
    }
}
