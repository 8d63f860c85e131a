/*
 * Decides whether the hp5 full-screen path applies to a placement and records that in
 * inter.isLoaded before any waiting. If no network is ready yet, it starts a native load. After a
 * fixed pause it polls readiness, and on success builds the H5 view on the main thread.
 */
package com.dortalor.sdk.ik_sdk.ads5

import android.content.Context
import com.dortalor.sdk.ik_sdk.loader2.NativeFullScreenController
import com.dortalor.sdk.ik_sdk.startup.ActivityProvider
import com.dortalor.sdk.ik_sdk.startup.Logger
import com.dortalor.sdk.ik_sdk.startup.SdkManager
import com.ralrono.screenad.ScreenAdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun preloadInterHp5(centerPos: String, inter: ScreenAdManager, context: Context) {
    Logger.logDebug("IKInterstitialAd") { "preloadInterHp5 start" }
    val adConfig = AdLoadManager.FullScreenState.adConfig.value
    val isNativeEnable = SdkManager.isProdHp5Enabled(adConfig, centerPos)

    // All three conditions must hold, and a position of "start" always turns the path off whatever
    // the config says.
    if ( isNativeEnable  && ActivityProvider.isForeground && centerPos != "start") {
        inter.isLoaded = true
        if (!NativeFullScreenController.isAnyNetworkReady(false)) {
            Logger.logDebug("IKInterstitialAd") { "preloadInterHp5 preloadAd" }
            NativeFullScreenController.launchScreenDismiss("ik_native_ct_it_05", null)
        }
    } else {
        inter.isLoaded = false
    }
    Logger.logDebug("IKInterstitialAd") { "preloadInterHp5 can= ${inter.isLoaded}" }

    // Worst case totals 4000 ms: this 2000 plus two 1000 ms waits below.
    delay(2000)
    // Read again after the delay, so an isLoaded cleared meanwhile stops view creation.
    if (!inter.isLoaded) return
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
        Logger.logDebug("IKInterstitialAd") { "preloadInterHp5 readyAd" }
        // The view is built on the main thread rather than the caller's dispatcher.
        withContext(Dispatchers.Main) {
            createAdH5View(inter, context)
        }
    }
}
