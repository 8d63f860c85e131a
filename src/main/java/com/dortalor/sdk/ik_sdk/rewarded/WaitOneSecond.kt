/*
 * Suspends the calling coroutine for 1000 milliseconds without blocking its thread.
 */
package com.dortalor.sdk.ik_sdk.rewarded

import kotlinx.coroutines.delay

class WaitOneSecond {
    suspend fun waitOneSecond() {
        delay(1000L)
    }
}
