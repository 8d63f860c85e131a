/*
 * Reports dismissal to the optional listener, then cancels and clears the manager's pending
 * timeout task.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.ralrono.listener.AdShowCallback
import com.ralrono.screenad.ScreenAdManager

class AdDismissCleanupJob(private val listener: AdShowCallback?, private val manager: ScreenAdManager) {
    fun invoke() {
        listener?.onAdsDismiss()
        manager.timeoutTask?.cancel()
        manager.timeoutTask = null
    }
}
