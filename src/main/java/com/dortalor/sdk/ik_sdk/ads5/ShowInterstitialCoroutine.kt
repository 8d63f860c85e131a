/*
 * Tries to show an interstitial for one screen after three checks, in order: premium status,
 * whether another full-screen ad is up, and a minimum gap since the last show. The first check
 * that fails reports an error and returns. Only when all three pass does it hand the activity to
 * AdLoadManager.showInterstitial, with a callback built on a main-looper handler.
 */
package com.dortalor.sdk.ik_sdk.ads5

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.startup.FullScreenAdShowingChecker
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.tracking.AdRevenueTracker
import com.app.callbacks2.AdShowCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShowInterstitialCoroutine(
    private val adListener: AdShowCallback?,
    private val screenName: String,
    private val activity: Activity
) {

    companion object {
        private const val MIN_TIME_BETWEEN_SHOWS_MS = 500L
        private const val TAG_CUSTOM = "showInterstitialAdCustom"
    }

    suspend fun run() {
        // A false result means the user is premium and gets no ads.
        if (!PremiumChecker.check()) {
            adListener?.onAdsShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            AdLoadManager.logAction(TAG_CUSTOM, {"screen=$screenName error user premium"})
            return
        }

        AdRevenueTracker.track("inter", "pre_show", screenName)

        // Failures after the premium check go through this reporter rather than straight to
        // adListener.
        val eventAdmobCallback = InterstitialShowReporter(adListener, screenName)
        // The full-screen check runs off the main thread; a true result means another ad is
        // already showing.
        if (withContext(Dispatchers.Default) {
                FullScreenAdShowingChecker.check {}
            }) {
            eventAdmobCallback.onAdsShowFail(
                IKAdError(
                    IKSdkErrorCode.OTHER_ADS_SHOWING
                )
            )
            return
        }

        val now = System.currentTimeMillis()
        // The "start" screen skips the gap. For example, a last show at 10,000 ms and now at
        // 10,300 ms gives 300 < 500, so any other screen fails with SHOW_ADS_FAST.
        if (screenName != "start" && now - AdLoadManager.lastShowTime < MIN_TIME_BETWEEN_SHOWS_MS) {
            eventAdmobCallback.onAdsShowFail(
                IKAdError(
                    IKSdkErrorCode.SHOW_ADS_FAST
                )
            )
            AdLoadManager.logAction(
                TAG_CUSTOM,
                {"screen=$screenName block time: ${now - AdLoadManager.lastShowTime}"})
            return
        }

        val mainHandler = Handler(Looper.getMainLooper())
        AdLoadManager.logAction(TAG_CUSTOM, {"screen=$screenName start show"})
        AdLoadManager.showInterstitial(
            activity,
            screenName,
            featureEnabled = false,
            callback = HandlerAdCallback(mainHandler, eventAdmobCallback)
        )
    }
}
