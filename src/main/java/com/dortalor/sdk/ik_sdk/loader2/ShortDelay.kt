/*
 * Suspends the calling coroutine for one second without blocking its thread.
 */
package com.dortalor.sdk.ik_sdk.loader2

import kotlinx.coroutines.delay

private class ShortDelay {
    suspend fun run() {
        delay(1_000)
    }
}
