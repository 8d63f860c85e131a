/*
 * Runs the handler directly in the caller's coroutine, without switching dispatcher.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.app.callbacks2.AdActionHandler

internal suspend fun RunTaskCoroutine(task: AdActionHandler) {
    task.run()
}
