/*
 * Chooses and shows the first splash ad and reports outcomes through one ShowCallbackWrapper,
 * which also holds a timeout job launched first. Type "open" reads the app-open config for adId,
 * and any other type reads the interstitial config. A missing config fails with NO_DATA_TO_LOAD_AD
 * and a disabled one with DISABLE_SHOW. After that it tries ad sources in a fixed order, returns
 * at the first that succeeds, and fails with NO_AD_FROM_SERVER when none does. Each branch logs
 * under "runningShowFirstAd".
 */
package com.dortalor.sdk.ik_sdk.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dortalor.android.sdk.activity.IkmInterSplashAdActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads6.AdControllerState
import com.dortalor.sdk.ik_sdk.ads6.AdEventForwarder
import com.dortalor.sdk.ik_sdk.ads6.AdsReadyCombiner
import com.dortalor.sdk.ik_sdk.fetcher.AdUnitFetcher
import com.dortalor.sdk.ik_sdk.fullscreen.FullScreenState
import com.dortalor.sdk.ik_sdk.listener.AdsFlowListener
import com.ralrono.adsetup.SdkInvoker
import com.sdkcore.logging.LogMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// Shows the first ad of the splash flow: app open / native full for "open", interstitial otherwise
internal class ShowFirstAdFlow(
    private val type: String,
    private val adId: String,
    private val activity: Activity,
    private val listener: AdsFlowListener
) {
    companion object {
        fun logNoDataToLoadAd(): String = "error NO_DATA_TO_LOAD_AD"
        fun logDisableShow(): String = "error DISABLE_SHOW"
        fun logShowNativeFullCoreRun(): String = "showNativeFullAdCore run"
        fun logShowAppOpenBackupRun(): String = "showAppOpenAdCore backup run"
        fun logShowInterstitialBackupRun(): String = "showInterstitialAdCore backup run"
        fun logNoAdFromServer(): String = "error NO_AD_FROM_SERVER"
        fun logShowAppOpenRun(): String = "showAppOpenAdCore run"
        fun logShowInterstitialRun(): String = "showInterstitialAdCore run"
    }

    suspend fun run(scope: CoroutineScope) {
        // The job is launched before any check, so the 6-second forced dismiss is already counting
        // even when a failure is reported at once.
        val job = scope.launch { DismissTimeoutJob(listener).run(this) }
        val wrapper = ShowCallbackWrapper(listener, job)
        if (type == "open") {
            // A null adConfig.value is treated the same as having no entry for adId.
            val appOpen = AdEventsManager.adConfig.value?.appOpenDetail(adId)
            if (appOpen == null) {
                wrapper.onAdsShowFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                AdEventsManager.logEvent("runningShowFirstAd", LogMessage(19))
                return
            }
            // The check enable != true rejects both false and null.
            if (appOpen.enable != true) {
                wrapper.onAdsShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
                AdEventsManager.logEvent("runningShowFirstAd", LogMessage(28))
                return
            }
            // When this combined check is true, the ad is shown through AdControllerState at once.
            // Otherwise the fallbacks run in this order: FullScreenState.loadAd(true), then
            // AdControllerState.awaitNext, then FullScreenState.loadAd(false).
            val ready = coroutineScope(AdsReadyCombiner(true, null))
            if (!ready) {
                if (FullScreenState.loadAd(true)) {
                    AdEventsManager.logEvent("runningShowFirstAd", SdkInvoker(0))
                    FullScreenState.show(FullScreenState, activity, adId, wrapper)
                    return
                }
                if (AdControllerState.awaitNext()) {
                    AdControllerState.show(activity, adId, AdEventForwarder(wrapper))
                    AdEventsManager.logEvent("runningShowFirstAd", SdkInvoker(1))
                    return
                }
                if (FullScreenState.loadAd(false)) {
                    AdEventsManager.logEvent("runningShowFirstAd", SdkInvoker(2))
                    FullScreenState.show(FullScreenState, activity, adId, wrapper)
                    return
                }
                AdEventsManager.logEvent("runningShowFirstAd", LogMessage(20))
                wrapper.onAdsShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
                return
            }
            AdControllerState.show(activity, adId, AdEventForwarder(wrapper))
            AdEventsManager.logEvent("runningShowFirstAd", LogMessage(29))
            return
        }
        // A null config and a missing interstitial entry end the same way, with
        // NO_DATA_TO_LOAD_AD.
        val inter = AdEventsManager.adConfig.value?.interstitialDetail(adId)
        if (inter == null) {
            wrapper.onAdsShowFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            AdEventsManager.logEvent("runningShowFirstAd", LogMessage(21))
        } else {
            if (inter.enable != true) {
                wrapper.onAdsShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
                AdEventsManager.logEvent("runningShowFirstAd", LogMessage(22))
                return
            }
            // The interstitial fallbacks run in this order: FullScreenState.loadAd(true), then a
            // network that AdUnitFetcher reports ready (shown in IkmInterSplashAdActivity), then
            // AdControllerState.awaitNext, then FullScreenState.loadAd(false).
            if (FullScreenState.loadAd(true)) {
                FullScreenState.show(FullScreenState, activity, adId, wrapper)
                AdEventsManager.logEvent("runningShowFirstAd", LogMessage(23))
                return
            }
            if (AdUnitFetcher.isAnyNetworkReady(true)) {
                AdEventsManager.logEvent("runningShowFirstAd", LogMessage(24))
                val splashListener = FirstAdListener(wrapper)
                // The listener is handed over through this static field, which is set before the
                // activity starts. Each failure path below reports the failure and then clears the
                // field.
                IkmInterSplashAdActivity.firstAdListener = splashListener
                val context: Context? = activity
                try {
                    if (context == null) {
                        splashListener.onAdShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
                        IkmInterSplashAdActivity.firstAdListener = null
                        return
                    }
                    context.startActivity(Intent(context, IkmInterSplashAdActivity::class.java))
                } catch (throwable: Throwable) {
                    val errCb = IkmInterSplashAdActivity.firstAdListener
                    errCb?.onAdShowFail(IKAdError(IKSdkErrorCode.RUNNING_EXCEPTION))
                    IkmInterSplashAdActivity.firstAdListener = null
                }
                // This returns whether or not the launch worked. After a successful start, later
                // outcomes arrive through FirstAdListener or the timeout job.
                return
            }
            val controllerAvailable = AdControllerState.awaitNext()
            if (controllerAvailable) {
                AdControllerState.show(activity, adId, AdEventForwarder(wrapper))
                AdEventsManager.logEvent("runningShowFirstAd", LogMessage(25))
                return
            }
            // This is the last source tried, the same call the open path ends with.
            if (FullScreenState.loadAd(false)) {
                AdEventsManager.logEvent("runningShowFirstAd", LogMessage(26))
                FullScreenState.show(FullScreenState, activity, adId, wrapper)
                return
            }
            AdEventsManager.logEvent("runningShowFirstAd", LogMessage(27))
            wrapper.onAdsShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        }
    }
}
