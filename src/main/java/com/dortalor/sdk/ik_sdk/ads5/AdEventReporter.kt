/*
 * Turns interstitial lifecycle callbacks from AdEventListener2 into shared-state updates,
 * analytics events and calls on an AdEventListener3. Showing sets AdRepository's showing flag,
 * while dismissal and show failure clear it. Showed, dismissed and show-failed each pass the job
 * currently held in flagRef to BaseAdController.cancelJob. Dismissal, and a show failure handled
 * with the custom fallback, reload the screen's ad except on "start" and "start_external". When
 * useCustom is set, a show failure launches a custom ad on the main dispatcher instead of
 * reporting the failure to the listener.
 */
package com.dortalor.sdk.ik_sdk.ads5

import android.app.Activity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.core.BaseAdController
import com.dortalor.sdk.ik_sdk.startup.launchWithSupervisorJob
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3
import com.dortalor.sdk.ik_sdk.tracking.AdRevenueTracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * flagRef is a shared mutable slot, so each callback reads whichever job the creator stored last,
 * not a value fixed at construction.
 */
class AdEventReporter(
    private val flagRef: Ref.ObjectRef<Job?>,
    private val listener: AdEventListener3,
    private val useCustom: Boolean,
    private val activity: Activity
) : AdEventListener2() {

    override fun onAdImpression(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        AdRepository.logShow("showAds") { impressionLog(screen) }
        // Blank names are normalized to empty, e.g. "  " becomes "", so tracked values never carry
        // only whitespace.
        val an = if (adNetworkName.isBlank()) "" else adNetworkName
        val sc = if (screen.isBlank()) "" else screen
        val sn = if (scriptName.isBlank()) "" else scriptName
        AdRevenueTracker.trackEvent("inter", "impression", sc, "ad_network" to an, "script_name" to sn, "ad_custom_id" to adUUID, "recall_ad" to "no")
    }

    override fun onAdDismissed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        AdRepository.logShow("showAds") { dismissedLog(screen) }
        AdRepository.setShowingAd(false)
        BaseAdController.cancelJob(flagRef.element)
        // Start screens get no reload here; every other screen reloads with AdEmptyLoad2.
        if (screen != "start" && screen != "start_external") {
            AdRepository.reloadAd(screen, AdEmptyLoad2())
        }
        val an = if (adNetworkName.isBlank()) "" else adNetworkName
        val sc = if (screen.isBlank()) "" else screen
        val sn = if (scriptName.isBlank()) "" else scriptName
        AdRevenueTracker.trackEvent("inter", "closed", sc, "ad_network" to an, "script_name" to sn, "ad_custom_id" to adUUID, "recall_ad" to "no")
        // The listener hears of the dismissal last, after the showing flag is cleared and any
        // reload is requested.
        listener.onAdDismiss()
    }

    override fun onAdShowed(adNetworkName: String, screen: String, scriptName: String, i: Int, adUUID: String) {
        AdRepository.logShow("showAds") { readyLog(screen) }
        AdRepository.setShowingAd(true)
        BaseAdController.cancelJob(flagRef.element)
        listener.onAdShowed(i)
        // Tracking for a successful show is handed to a new InterstitialShowTracker after the
        // listener is told, instead of calling trackEvent here.
        InterstitialShowTracker().onAdShowed(adNetworkName, screen, scriptName, i, adUUID)
    }

    override fun onAdShowFailed(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
        AdRepository.setShowingAd(false)
        AdRepository.logShow("showAds") { showFailedLog(screen, error) }
        BaseAdController.cancelJob(flagRef.element)

        val an = if (adNetworkName.isBlank()) "" else adNetworkName
        val sc = if (screen.isBlank()) "" else screen
        val sn = if (scriptName.isBlank()) "" else scriptName
        // This event carries the error code and, unlike the other events here, no ad_custom_id or
        // recall_ad.
        AdRevenueTracker.trackEvent("inter", "show_failed", sc, "ad_network" to an, "script_name" to sn, "error_code" to error.code.toString())

        // Without the custom fallback, the failure goes straight to the listener and no reload is
        // requested.
        if (!useCustom) {
            listener.onAdShowFail(error)
            return
        }
        AdRepository.logShow("showAds") { customShowLog(screen) }
        // The listener is only passed on to ShowFailCoroutine here, not called directly.
        AdRepository.scope.launchWithSupervisorJob(Dispatchers.Main) { ShowFailCoroutine(activity, screen, error, listener)() }
        if (screen != "start" && screen != "start_external") {
            AdRepository.reloadAd(screen, AdEmptyLoad())
        }
    }

    override fun onAdClicked(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        val an = if (adNetworkName.isBlank()) "" else adNetworkName
        val sc = if (screen.isBlank()) "" else screen
        val sn = if (scriptName.isBlank()) "" else scriptName
        AdRevenueTracker.trackEvent("inter", "clicked", sc, "ad_network" to an, "script_name" to sn, "ad_custom_id" to adUUID, "recall_ad" to "no")
    }

    companion object {
        fun impressionLog(s: String): String = "$s, onAdImpression"
        fun dismissedLog(s: String): String = "$s, onAdDismissed"
        fun showFailedLog(s: String, e: IKAdError): String = "$s, onAdShowFailed $e"
        fun customShowLog(s: String): String = "$s, onAdShowFailed start showCustom"
        fun readyLog(s: String): String = "$s, onAdReady"
    }
}
