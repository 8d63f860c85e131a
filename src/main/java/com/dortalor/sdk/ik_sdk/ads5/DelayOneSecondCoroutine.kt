/*
 * Suspends the calling coroutine for 1,000 ms without blocking its thread.
 */
package com.dortalor.sdk.ik_sdk.ads5

import kotlinx.coroutines.delay

internal class DelayOneSecondCoroutine {
    suspend fun run() {
        delay(1_000L)
    }
}
