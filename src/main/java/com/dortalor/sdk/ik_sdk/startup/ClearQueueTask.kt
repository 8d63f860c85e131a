package com.dortalor.sdk.ik_sdk.startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Stops queueing logs after the first delay and drops the queue after the second.
class ClearQueueTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Logs queue for the first 10 s only.
        delay(10000L)
        SdkManager.collecting = false
        // Queued logs survive another 60 s, about 70 s after start in total.
        delay(60000L)
        SdkManager.pendingLogs.clear()
    }
}
