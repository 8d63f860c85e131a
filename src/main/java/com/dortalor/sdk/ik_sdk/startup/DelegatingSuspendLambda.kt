package com.dortalor.sdk.ik_sdk.startup

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Adapter that runs the wrapped suspend lambda with the given scope.
 *
 */
class DelegatingSuspendLambda(
    private val delegate: suspend CoroutineScope.() -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The scope becomes the receiver of the delegate.
        delegate.invoke(scope)
    }
}
