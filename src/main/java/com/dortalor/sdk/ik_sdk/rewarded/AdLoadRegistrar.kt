/*
 * Acts as a suspend function of a CoroutineScope: invoking it ignores the scope and registers a
 * DestroyObserver, built from the reward manager and the lifecycle, on that same lifecycle.
 */
package com.dortalor.sdk.ik_sdk.rewarded

import androidx.lifecycle.Lifecycle
import com.dortalor.ads.reward.RewardAdManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class AdLoadRegistrar(
    private val adLoader: Lifecycle,
    private val adListener: RewardAdManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = register()

    fun register() {
        adLoader.addObserver(DestroyObserver(adListener, adLoader))
    }
}
