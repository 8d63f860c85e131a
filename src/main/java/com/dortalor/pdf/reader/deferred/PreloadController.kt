/*
 * Tries to load and show a screen by ID, retrying up to retryCount extra times with a timeout
 * context around each attempt. After a failed attempt that is not the last, it may start a
 * background preload for that screen. The state of that preload lives in a per-screen flow inside
 * screenFlows, which is shared across calls and threads. A compare-and-set on the flow stops
 * concurrent callers from starting a second preload while one is loading or the screen is already
 * shown.
 */
package com.dortalor.pdf.reader.deferred

import com.common.concurrency.CoroutineLauncher
import com.dortalor.sdk.ik_sdk.loader2.ServiceLocator
import com.dortalor.sdk.ik_sdk.startup.Logger
import com.dortalor.sdk.ik_sdk.widget.PreloadNativeListener
import com.dortalor.sdk.ik_sdk.widget.ScreenClickEvent
import com.dortalor.sdk.ik_sdk.widget.ScreenErrorEvent
import com.dortalor.sdk.ik_sdk.widget.ScreenEvent
import com.dortalor.sdk.ik_sdk.widget.ScreenLoadEvent
import com.dortalor.sdk.ik_sdk.widget.ScreenShowEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

object PreloadController {
    private val screenFlows = ConcurrentHashMap<String, MutableStateFlow<ScreenEvent>>()

    suspend fun preloadScreens(screenId: String, timeout: Long, retryCount: Int): Boolean {
        Logger.logDebug("IKPreloadController") { "preloadScreens: $screenId" }
        // With retryCount 2 this makes three attempts; a retryCount below 0 makes none, and the
        // function returns false.
        repeat(retryCount + 1) { attempt ->
            Logger.logDebug("IKPreloadController") { "preloadScreens lần ${attempt + 1} -> False" }

            val event = withContext(CoroutineLauncher.timeoutContext(timeout)) {
                ServiceLocator.instance.loadShow(screenId, null)
            }

            Logger.logDebug("IKPreloadController") { "awaitShow: $screenId $event" }
            // Returns from preloadScreens itself, since repeat is inline, and skips any remaining
            // attempts.
            if (event is ScreenShowEvent) return true

            // Events other than show, error or null end the attempt without starting a preload.
            if (event is ScreenErrorEvent || event == null) {
                // No preload is started after the final attempt.
                if (attempt < retryCount) {
                    Logger.logDebug("IKPreloadController") { "preloadScreens: Lỗi lần 1 ne" }
                    // A new flow starts as a click event, so the first failure for a screen can
                    // start a preload.
                    val current =
                        screenFlows.getOrPut(screenId) { MutableStateFlow(ScreenClickEvent(screenId)) }
                    // Start a new load only when the screen is neither shown nor already loading
                    val previous = current.value
                    if (previous !is ScreenShowEvent && previous !is ScreenLoadEvent &&
                        current.compareAndSet(previous, ScreenLoadEvent(screenId))
                    ) {
                        Logger.logDebug("IKPreloadController") { "preloadScreens: $screenId" }
                        ServiceLocator.instance.preload(
                            screenId, PreloadNativeListener(current, screenId)
                        )
                    }
                }
            }
        }
        // Reached only when no attempt produced a show event.
        return false
    }
}
