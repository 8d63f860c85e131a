/*
 * Reports dismissal to the optional listener, then drops the manager's reference to its ad view.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.ralrono.listener.AdShowCallback
import com.ralrono.screenad.ScreenAdManager

class AdHolderCleanupJob(private val listener: AdShowCallback?, private val manager: ScreenAdManager) {
    fun invoke() {
        listener?.onAdsDismiss()
        manager.adView = null
    }
}
