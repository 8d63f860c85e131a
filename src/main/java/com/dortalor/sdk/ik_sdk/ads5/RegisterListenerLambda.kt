/*
 * Suspend function value that adds an observer to the lifecycle when invoked; it ignores the scope
 * argument and never stores completion.
 */
package com.dortalor.sdk.ik_sdk.ads5

import androidx.lifecycle.Lifecycle
import com.ralrono.screenad.ScreenAdManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Ties adsManager to this lifecycle through a LifecycleDestroyObserver.
 */
class RegisterListenerLambda(
    private val lifecycle: Lifecycle,
    private val adsManager: ScreenAdManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    /**
     * The result is addObserver's Unit, which satisfies Any.
     */
    override suspend fun invoke(scope: CoroutineScope): Any =
        lifecycle.addObserver(LifecycleDestroyObserver(adsManager, lifecycle))
}
