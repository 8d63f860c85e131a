/*
 * Forwards an ad dismissal to the callback's onAdsDismiss, and does nothing when the callback is
 * null.
 */
package com.dortalor.sdk.ik_sdk.splash

import com.app.callbacks2.AdShowCallback
import kotlinx.coroutines.CoroutineScope

internal class AdsDismissTask(
    private val callback: AdShowCallback?,
)
{
    suspend operator fun invoke(it : CoroutineScope) {
        callback?.onAdsDismiss()
    }
}
