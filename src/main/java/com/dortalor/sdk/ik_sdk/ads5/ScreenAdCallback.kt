/*
 * Turns SDK show, show-fail and dismiss events into coroutines on AdRepository.scope, each running
 * one routine that receives the nullable caller callback.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdShowListener
import com.shaded.callback.ShowAdCallback

/**
 * Ad-callback adapter that forwards show, show-fail and dismiss events to
 * [callback] from coroutines launched on [AdRepository.scope].
 */
internal class ScreenAdCallback(private val callback: ShowAdCallback?) : AdShowListener {

    /**
     * The show event is not forwarded on the calling thread; NotifyAdShownRoutine calls
     * onAdsShowed from inside the launched coroutine.
     */
    override fun onAdShowed(code: Int) {
        AdRepository.scope.launchSafe { NotifyAdShownRoutine(callback).invoke() }
    }

    override suspend fun onAdShowedSuspend(code: Int) {
    }

    override fun onAdShowFail(error: IKAdError) {
        AdRepository.scope.launchSafe { ScreenAdFailRoutine(callback, error).invoke() }
    }

    override fun onAdDismiss() {
        AdRepository.scope.launchSafe { ScreenAdDismissRoutine(callback).invoke() }
    }
}
