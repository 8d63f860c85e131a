/*
 * Wraps an optional AdEventListener3 so that dismiss and show-failure events first launch work for
 * the given AdActionHandler in AdLoadManager's scope on Dispatchers.Default, then notify the
 * delegate. Priority events pass straight through, and each dismiss records its time.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.app.callbacks2.AdActionHandler
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.startup.launchWithSupervisorJob
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3
import kotlinx.coroutines.Dispatchers

internal class AdListenerWrapper2(
    private val delegate: AdEventListener3?,
    private val task: AdActionHandler,
) : AdEventListener3 {

    /**
     * Does not forward to the delegate, so any caller's wait returns immediately.
     */
    override suspend fun waitForAd(priority: Int) {
        // no-op
    }

    override fun onAdPriority(priority: Int) {
        delegate?.onAdPriority(priority)
    }

    override fun onAdDismiss() {
        AdLoadManager.scope.launchWithSupervisorJob(Dispatchers.Default) {
            AdsStepTwoCoroutine(task).run()
        }
        delegate?.onAdDismiss()
        // runCatching swallows any failure while storing the timestamp, so it cannot escape the
        // dismiss callback.
        runCatching {
            AdLoadManager.lastDismissTime = System.currentTimeMillis()
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        AdLoadManager.scope.launchWithSupervisorJob(Dispatchers.Default) {
            RunActionCoroutine(task)
        }
        delegate?.onAdShowFail(error)
    }
}
