package com.ralrono.effects

import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element that runs a block from a suspending call.
 */
interface SuspendEffect : CoroutineContext.Element {
    
    /**
     * Key of this element in the coroutine context
     */
    override val key: CoroutineContext.Key<*> get() = EffectKeys.suspendEffect
    
    /**
     * Run the effect's suspend block
     * @param block Suspend block to execute
     */
    suspend fun <T> runEffect(block: suspend () -> T): T
}
