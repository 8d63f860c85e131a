/*
 * Handles resume-ad outcomes. Each handler clears ActivityProvider.resumeAdShowing, forwards the
 * event to ActivityProvider.interstitialCallback if one is set, and logs a debug message under
 * showResumeAd.
 */
package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3

internal class ResumeAdListener : AdEventListener3 {
    /**
     * The showing flag is cleared at impression, not only at dismissal, so it reads false while
     * the ad is still on screen.
     */
    override fun onAdImpression(format: Int) {
        FuncLogger.logDebugFunc("showResumeAd") { showedEventName() }
        ActivityProvider.resumeAdShowing = false
        ActivityProvider.interstitialCallback?.onAdShown()
    }

    override fun onAdDismiss() {
        ActivityProvider.resumeAdShowing = false
        FuncLogger.logDebugFunc("showResumeAd") { dismissEventName() }
        ActivityProvider.interstitialCallback?.onAdDismiss()
    }

    /**
     * A show failure reaches the callback as onAdLoadFailed, and here the callback runs before the
     * flag is cleared.
     */
    override fun onAdShowFail(error: IKAdError) {
        ActivityProvider.interstitialCallback?.onAdLoadFailed()
        ActivityProvider.resumeAdShowing = false
        FuncLogger.logDebugFunc("showResumeAd") { showFailMessage(error) }
    }

    /**
     * Generic ad events are ignored.
     */
    override suspend fun onAdEvent(format: Int) {}

    /**
     * Build the debug messages passed as lambdas to the logger in the handlers above.
     */
    companion object {
        fun showedEventName(): String = "onAdsShowed"

        fun dismissEventName(): String = "onAdsDismiss"

        fun showFailMessage(error: IKAdError): String = "onAdsShowFail code=${error}"
    }
}
