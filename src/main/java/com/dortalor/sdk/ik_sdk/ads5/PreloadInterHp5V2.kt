/*
 * Runs the same eligibility check as preloadInterHp5, but starts InterAdH5ShowTask on the main
 * thread right away, before any readiness wait. After two seconds it sets inter.canLoad and polls
 * readiness. A ready network marks inter.isShowing; otherwise the pending adListener is cancelled
 * and cleared. The flags on inter change in the order isLoaded, canLoad, then isShowing or
 * listener removal.
 */
package com.dortalor.sdk.ik_sdk.ads5

import android.app.Activity
import com.dortalor.sdk.ik_sdk.loader2.NativeFullScreenController
import com.dortalor.sdk.ik_sdk.startup.ActivityProvider
import com.dortalor.sdk.ik_sdk.startup.Logger
import com.dortalor.sdk.ik_sdk.startup.SdkManager
import com.ralrono.screenad.ScreenAdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun preloadInterHp5_2(centerPos: String, inter: ScreenAdManager, activity: Activity) {
    Logger.logDebug("IKInterstitialAd") { "preloadInterHp5_2 start" }
    val adConfig = AdLoadManager.FullScreenState.adConfig.value
    val isNativeEnable = SdkManager.isProdHp5Enabled(adConfig, centerPos)

    if ( isNativeEnable && ActivityProvider.isForeground && centerPos != "start") {
        inter.isLoaded = true
        if (!NativeFullScreenController.isAnyNetworkReady(false)) {
            Logger.logDebug("IKInterstitialAd") { "preloadInterHp5_2 preloadAd" }
            NativeFullScreenController.launchScreenDismiss("ik_native_ct_it_05", null)
        }
    } else {
        inter.isLoaded = false
    }
    Logger.logDebug("IKInterstitialAd") { "preloadInterHp5_2 can= ${inter.isLoaded}" }

    // Here the return comes before any delay, so an ineligible call ends at once with no task
    // started.
    if (!inter.isLoaded) return
    withContext(Dispatchers.Main) {
        InterAdH5ShowTask(inter, activity)
    }

    delay(2000)
    // Set after the pause whether or not any network is ready.
    inter.canLoad = true
    // Check readiness up to three times, waiting a second between checks
    var isReadyAd = NativeFullScreenController.isAnyNetworkReady(false)
    if (!isReadyAd) {
        delay(1000)
    }
    isReadyAd = NativeFullScreenController.isAnyNetworkReady(false)
    if (!isReadyAd) {
        delay(1000)
    }
    isReadyAd = NativeFullScreenController.isAnyNetworkReady(false)
    if (isReadyAd) {
        inter.isShowing = true
        Logger.logDebug("IKInterstitialAd") { "preloadInterHp5_2 readyAd" }
    } else {
        // Cancel and then clear, so no listener stays on inter after the roughly 4000 ms wait
        // fails.
        inter.adListener?.cancel()
        inter.adListener = null
    }
}
