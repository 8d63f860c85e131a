/*
 * Suspends the calling coroutine for a fixed three seconds.
 */
package com.dortalor.sdk.ik_sdk.splash

import kotlinx.coroutines.delay

internal suspend fun delayLambda() {
    delay(3_000)
}
