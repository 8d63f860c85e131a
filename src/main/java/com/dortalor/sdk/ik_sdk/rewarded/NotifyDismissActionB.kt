package com.dortalor.sdk.ik_sdk.rewarded

import com.app.callbacks2.RewardedAdShowCallback
import com.ralrono.cu.b0

/**
 * Suspend action that reports a dismissal to listener; does nothing when listener is null.
 */
internal class NotifyDismissActionB(private val listener: RewardedAdShowCallback?) : suspend (b0) -> Unit {
    override suspend fun invoke(scope: b0) {
        listener?.onAdsDismiss()
    }
}
