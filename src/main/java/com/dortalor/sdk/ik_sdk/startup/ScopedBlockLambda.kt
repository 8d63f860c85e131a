package com.dortalor.sdk.ik_sdk.startup

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs a block in its own child scope as a launched coroutine: a failure of the block is caught
 * here, so it cancels neither its siblings nor the scope that launched it.
 */
class ScopedBlockLambda(
    private val block: suspend (CoroutineScope) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            coroutineScope { block(this) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger.logAsync(6, "", "IKSdk", true) { "scoped block failed: ${e.message}" }
        }
    }
}
