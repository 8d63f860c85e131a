/*
 * Waits once for AdConfig2.loadTimeoutMs, then fires and clears the shared timeout callback so
 * that it runs at most once.
 */
package com.dortalor.sdk.ik_sdk.splash

import com.app.ads2.AdConfig2
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

// --- Timeout watcher ---
internal class LoadTimeoutWatcher(
    private val callback: Ref.ObjectRef<(() -> Unit)?>,
)
{
    suspend operator fun invoke() {
        // Đợi đúng 1 mốc timeout duy nhất
        runCatching {
            // runCatching also absorbs the cancellation thrown by delay, so cancelling ends the
            // wait without firing the callback.
            delay(AdConfig2.loadTimeoutMs)
            callback.element?.invoke()
            callback.element = null
        }
    }
}
