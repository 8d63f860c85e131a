/*
 * Runs one adapter's preload under a shared mutex and sets a shared flag when it succeeds. It
 * always counts down a latch, so any thread waiting on the latch is released.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

internal class PreloadLatchTask(
    private val mutex: Mutex,
    private val adapter: IKAdapterDto,
    private val preloader: AdRepository,
    private val scope: CoroutineScope,
    private val loadedFlag: AtomicBoolean,
    private val latch: CountDownLatch
) {
    suspend fun run() {
        try {
            // Preloads that share this mutex run one at a time. The flag is only ever set to true
            // here, so one success among several tasks leaves it true.
            mutex.withLock {
                // If enablePreload is null or false, preloading is skipped, but the latch is still
                // counted down.
                if (adapter.enablePreload == true) {
                    val preloaded = preloader.preload(scope, adapter)
                    if (preloaded) {
                        loadedFlag.set(true)
                    }
                }
            }
        } finally {
            // Reached whether or not preloading threw or was cancelled
            latch.countDown()
        }
    }
}
