/*
 * Relays full-screen ad events to an optional ShowCallbackWrapper. Each notification runs as a job
 * on the AdLoadManager scope through launchSafely, not directly on the caller's thread.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3
import com.dortalor.sdk.ik_sdk.splash.ShowCallbackWrapper

class AdCallbackRelay(private val listener: ShowCallbackWrapper?) : AdEventListener3 {
    /**
     * Left empty, so nothing is relayed while the ad is being shown; only showed, dismiss and
     * show-fail reach the wrapper.
     */
    override suspend fun onAdShowing(adIndex: Int) {
    }

    override fun onAdShowed(adIndex: Int) {
        AdLoadManager.instance.scope.launchSafely {
            InterstitialLoadedJob(listener, adIndex).invoke()
        }
    }

    override fun onAdDismiss() {
        AdLoadManager.instance.scope.launchSafely {
            AdDismissJob(listener).invoke(this)
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        AdLoadManager.instance.scope.launchSafely {
            AdShowFailNotifier2(listener, error).invoke()
        }
    }
}
