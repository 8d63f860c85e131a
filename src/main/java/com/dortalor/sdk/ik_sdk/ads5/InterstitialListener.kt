/*
 * Wraps a ScreenAdListener and drives an AdActionHandler's loading state around an interstitial
 * show, launching one loading task per lifecycle step in AdRepository's scope. It shares
 * callbackRef with DelayedCallbackClear: dismissal and show failure empty it at once, while a
 * successful show may schedule the delayed clear.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.startup.EventNames
import com.dortalor.sdk.ik_sdk.startup.launchWithSupervisorJob
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3
import com.app.ads2.AdConfig2
import com.app.callbacks2.AdActionHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class InterstitialListener(
    private val inner: ScreenAdListener,
    private val interstitial: AdActionHandler,
    private val callbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val screen: String,
    private val listener: AdEventListener3
) : AdEventListener3 {

    override suspend fun onAdPreShow(i: Int) {
        AdRepository.scope.launchWithJob { ShowLoadingTask(interstitial)() }
        AdRepository.logShow("showInterstitialAd") { showLoadingLog() }
        // The caller continues only after the loading task is launched and 500 ms have passed.
        delay(500)
    }

    override fun onAdShowed(i: Int) {
        AdRepository.scope.launchWithJob { ShowedLoadingTask(interstitial)() }
        inner.onAdShowed(i)
        if (AdConfig2.delayedCallbackEnabled) {
            AdRepository.scope.launchWithJob { DelayedCallbackClear(callbackRef)() }
        }
    }

    override fun onAdDismiss() {
        AdRepository.scope.launchWithJob { DismissLoadingTask(interstitial)() }
        callbackRef.element = null
        inner.onAdDismiss()
        // lastAdDismissTime is updated only for screens outside EventNames.cooldownExemptScreens,
        // and an error while writing it is ignored.
        if (!EventNames.cooldownExemptScreens.contains(screen)) {
            try {
                AdRepository.lastAdDismissTime = System.currentTimeMillis()
            } catch (ignored: Throwable) {}
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        AdRepository.scope.launchWithJob { ShowFailLoadingTask(interstitial)() }
        callbackRef.element = null
        // Failure goes to the outer listener, not inner, so ScreenAdListener's show_failed
        // tracking does not run on this path.
        listener.onAdShowFail(error)
        AdRepository.logShow("showInterstitialAd") { showFailLog(screen, error) }
    }

    companion object {
        fun showLoadingLog(): String = "showLoading loading show"
        fun showFailLog(screen: String, e: IKAdError): String = "screen=$screen onAdsShowFail $e"
    }
}
