package com.dortalor.sdk.ik_sdk.rewarded

import kotlinx.coroutines.delay

/** Suspends for one second. */
internal class ShowDelayCoroutine {
    suspend fun run() {
        // Cancellable: if the calling coroutine is cancelled, delay throws CancellationException
        // early.
        delay(1000)
    }
}
