package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.data.dto.AdScriptName
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the in-app ad flow and suspends until its listener completes the deferred result,
 * then returns that result.
 */
class AwaitInAppFlow {
    /**
     * Suspends until InAppFlowListener completes result; never returns if it never does. The flow
     * runs on ServiceLocator.scope.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val result = CompletableDeferred<Any?>()
        ServiceLocator.runFlow(ServiceLocator.scope, AdScriptName.Flow.IN_APP, InAppFlowListener(result))
        return result.await()
    }
}
