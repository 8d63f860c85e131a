/*
 * Forces a dismiss when nothing stops it in time: after two 3-second delays (6 seconds in all) it
 * logs, calls the listener's onAdsDismiss and cancels the scope it was given.
 */
package com.dortalor.sdk.ik_sdk.splash

import com.dortalor.sdk.ik_sdk.listener.AdsFlowListener
import com.sdkcore.logging.LogMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal class DismissTimeoutJob(private val listener: AdsFlowListener) {
    companion object {
        fun logStartShowFailRun(): String = "start run START_SHOW_FAIL"
    }

    /**
     * Both delays can be cancelled, so cancelling the job before 6 seconds pass skips the logs and
     * the forced dismiss.
     */
    suspend fun run(scope: CoroutineScope) {
        delay(3000L)
        AdEventsManager.logEvent("runningShowFirstAd", LogMessage(18))
        AdEventsManager.logEvent("start_show_timeout")
        delay(3000L)
        AdEventsManager.logEvent("forge_dismiss_ad")
        listener.onAdsDismiss()
        scope.cancel(null)
    }
}
