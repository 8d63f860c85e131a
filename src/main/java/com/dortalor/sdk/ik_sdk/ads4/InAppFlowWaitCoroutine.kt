/*
 * Runs AdManager's IN_APP flow in sdkScope with a PreloadAdListener around callback, then returns
 * callback.r().
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.AdScriptName
import com.ralrono.cu.c0

internal suspend fun inAppFlowWaitCoroutine(): Any? {
    val callback = c0.b()
    val manager = AdManager
    manager.runFlow(manager.sdkScope, AdScriptName.Flow.IN_APP, PreloadAdListener(callback))
    return callback.r()
}
