/*
 * Suspend lambda that detaches the ad manager's ad view and listener so neither stays referenced.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.ralrono.screenad.ScreenAdManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class InterAdCleanupTask(
    private val owner: ScreenAdManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        owner.adView = null
        // The listener is cancelled before its field is nulled, because after that the manager
        // holds no reference to cancel.
        owner.adListener?.cancel()
        owner.adListener = null
    }
}
