/*
 * Startup step that cancels TopicRegistry's job, then clears its initialized flag after 30
 * seconds.
 */
package com.dortalor.sdk.ik_sdk.startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ResetFlagAfterDelay {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching { TopicRegistry.job.cancel() }
        delay(30_000)
        TopicRegistry.initialized = false
    }
}
