/*
 * A suspend function object that calls onAdsRewarded on the optional listener when invoked; a null
 * listener makes it a no-op.
 */
package com.dortalor.sdk.ik_sdk.rewarded

import com.app.callbacks2.RewardedAdShowCallback
import kotlinx.coroutines.CoroutineScope

internal class NotifyRewardAction(private val listener: RewardedAdShowCallback?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener?.onAdsRewarded()
    }
}
