/*
 * Relays show, dismiss and failure events to a ScreenAdShowListener, and on show and dismiss also
 * runs the close handler's onAction in a coroutine launched on AdLoadManager.scope.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3
import com.app.callbacks2.AdActionHandler
import com.ralrono.cu.c0
import kotlinx.coroutines.launch

class AdListenerWrapper(
    private val listener: ScreenAdShowListener,
    private val adCloseHandler: AdActionHandler
) : AdEventListener3 {

    override suspend fun onAdShowedSuspend(value: Int) {
        // No suspending work is needed here.
    }

    override fun onAdShowed(delayTimeInSeconds: Int) {
        listener.onAdsShowed()
        // Launched, not awaited, since this callback cannot suspend.
        AdLoadManager.scope.launch(c0.d()) { adCloseHandler.showedAd() }
    }

    override fun onAdDismiss() {
        listener.onAdsDismiss()
        AdLoadManager.scope.launch (c0.d()){ adCloseHandler.dismissAd() }
    }

    /**
     * Failure reaches only the listener; the handler is not run.
     */
    override fun onAdShowFail(error: IKAdError) {
        listener.onAdsShowFail(error)
    }
}
