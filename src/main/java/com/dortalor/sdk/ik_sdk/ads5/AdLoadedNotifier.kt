/*
 * Suspend lambda over CoroutineScope that tells the keyed listener the ad loaded, whether it is
 * launched in a coroutine or run is called directly.
 */
package com.dortalor.sdk.ik_sdk.ads5

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AdLoadedNotifier(
    private val listener: KeyedAdLoadListener,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        listener.onAdLoaded()
    }
}
