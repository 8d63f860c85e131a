/*
 * Suspends the calling coroutine for 1000 ms without blocking its thread.
 */
package com.dortalor.sdk.ik_sdk.collapse

import kotlinx.coroutines.delay

private suspend fun delayCoroutine() {
    delay(1000L)
}
