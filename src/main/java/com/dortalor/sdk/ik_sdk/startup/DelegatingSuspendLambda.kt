package com.dortalor.sdk.ik_sdk.startup

import kotlinx.coroutines.CoroutineScope

/**
 * Adapter that runs the wrapped suspend lambda with the given scope.
 *
 */
internal class DelegatingSuspendLambda(
    private val delegate: suspend CoroutineScope.() -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The scope becomes the receiver of the delegate.
        delegate.invoke(scope)
    }
}
