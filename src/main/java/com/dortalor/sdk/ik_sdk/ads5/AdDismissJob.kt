/*
 * Forwards a dismiss event to the optional ShowCallbackWrapper, doing nothing when it is null.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.sdk.ik_sdk.splash.ShowCallbackWrapper
import kotlinx.coroutines.CoroutineScope

class AdDismissJob(private val listener: ShowCallbackWrapper?) {
    fun invoke(coroutineScope: CoroutineScope) {
        listener?.onAdsDismiss()
    }
}
