/*
 * Runs a chain of gates before showing a full-screen H5 interstitial for one screen: premium
 * status, another full-screen ad already up, a 500 ms minimum gap since the last show, a
 * NATIVE_FULL widget config for the screen, and a valid loaded ad. The first gate that fails
 * reports an IKAdError and returns. Some failures go straight to the caller callback through fail,
 * while others go through the NativeAdCallback wrapper. When every gate passes, InterAdH5Launcher
 * shows the ad, either directly or after launching the optional hook and waiting.
 */
package com.dortalor.sdk.ik_sdk.ads5

import android.app.Activity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads3.InterAdH5Launcher
import com.dortalor.sdk.ik_sdk.loader2.NativeFullScreenController
import com.dortalor.sdk.ik_sdk.startup.FullScreenAdShowingChecker
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.startup.SdkLogger
import com.shaded.callback.AdShowHook
import com.shaded.callback.ShowAdCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Suspending routine that shows the H5 interstitial ad for [screenId] once the
 * premium, other-ad-showing, show-interval, screen-config and ad-validity
 * checks have passed.
 */
internal class InterstitialShowRoutine(
    private val callback: ShowAdCallback?,
    private val screenId: String,
    private val listener: AdShowHook?,
    private val activity: Activity
) {

    suspend fun invoke() {
        if (!PremiumChecker.canShowAds()) {
            fail(IKAdError(IKSdkErrorCode.USER_PREMIUM)) { "screen=$screenId error user premium" }
            return
        }
        val showCallback = NativeAdCallback(callback, screenId)
        // The check runs on Dispatchers.Default, and the routine resumes here with its result.
        val otherAdShowing = withContext(Dispatchers.Default) { FullScreenAdShowingChecker.isShowing() }
        if (otherAdShowing) {
            showCallback.onAdsShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
            return
        }
        val now = System.currentTimeMillis()
        // The "start" screen skips the gap check; for any other screen, with lastShowTime 10000
        // and now 10300, the gap is 300 < 500, so the show is refused as SHOW_ADS_FAST.
        if (screenId != "start" && now - AdRepository.lastShowTime < 500L) {
            showCallback.onAdsShowFail(IKAdError(IKSdkErrorCode.SHOW_ADS_FAST))
            AdRepository.logShow("showAdCustom") { "screen=$screenId block time: ${now - AdRepository.lastShowTime}" }
            return
        }
        AdRepository.logShow("showAdCustom") { "screen=$screenId start show" }
        val adSetting = AdRepository.widgetConfigProvider?.getWidgetDetail(screenId, IKAdFormat.NATIVE_FULL)
        if (adSetting == null) {
            fail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD)) { "screen=$screenId error NO_SCREEN_ID_AD" }
            return
        }
        if (!NativeFullScreenController.hasValidAd(false)) {
            SdkLogger.log("showAdCustom") { "preloadInterHp5_2 preloadAd" }
            fail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)) { "screen=$screenId error NOT_VALID_ADS_TO_SHOW" }
            return
        }
        if (listener == null) {
            InterAdH5Launcher.show(activity, H5ShowListener(showCallback), screenId)
        } else {
            // The hook is launched on the shared scope rather than awaited, so it runs alongside
            // the 500 ms delay before the ad is shown.
            AdRepository.scope.launchSafe {
                listener.invoke()
            }
            delay(500L)
            AdRepository.logShow("showInterstitialAd") { "showLoading start" }
            InterAdH5Launcher.show(activity, InterstitialListener(showCallback, listener), screenId)
        }
    }

    /**
     * Reports to the raw callback, bypassing the NativeAdCallback wrapper, then logs the lazily
     * built message.
     */
    private fun fail(error: IKAdError, message: () -> String) {
        callback?.onAdsShowFail(error)
        AdRepository.logShow("showAdCustom", message)
    }
}
