/*
 * Blocks the coroutine's thread until the latch reaches zero, because await does not suspend.
 */
package com.dortalor.sdk.ik_sdk.loader

import java.util.concurrent.CountDownLatch

internal class AwaitLatchTask(
    private val latch: CountDownLatch
) {
    suspend fun run() {
        latch.await()
    }
}
