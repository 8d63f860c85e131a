/*
 * Waits 30 seconds and then marks the session not ready; if the coroutine is cancelled during the
 * delay, the reset is skipped.
 */
package com.dortalor.sdk.ik_sdk.loader

import kotlinx.coroutines.delay

internal class DelayedResetLambda(
    private val session: AdRepository
) {
    public suspend operator fun invoke() {
        delay(30_000L)
        session.setReady(ready = false)
    }
}
