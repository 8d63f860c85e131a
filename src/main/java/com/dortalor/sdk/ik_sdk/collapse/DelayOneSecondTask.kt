/*
 * Suspends the calling coroutine for one second without blocking its thread.
 */
package com.dortalor.sdk.ik_sdk.collapse

import kotlinx.coroutines.delay

internal class DelayOneSecondTask {
    suspend fun run() {
        delay(1_000L)
    }
}
