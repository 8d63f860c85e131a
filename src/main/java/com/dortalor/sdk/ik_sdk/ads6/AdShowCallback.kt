/*
 * Reacts to show-lifecycle events for one displayed app-open ad, keeping the shared
 * AdLoadManager.isShowing flag, the job held in adRef, revenue tracking and the owning
 * AdDismissListener's callback in step. Showing sets the flag and forwards the index to the owner.
 * Failure and dismissal clear the flag, cancel the job, record the event and request a reload for
 * the same screen, with "start" rerouted to "inapp". Failure also hands off to
 * AdLoadManager.handleShowFailed on the main dispatcher, while clicks and impressions only record
 * tracking events.
 */
package com.dortalor.sdk.ik_sdk.ads6

import android.app.Activity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.startup.launchWithSupervisorJob
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2
import com.dortalor.sdk.ik_sdk.loader.AdRepository
import com.dortalor.sdk.ik_sdk.tracking.AdRevenueTracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * adRef is read through its element on every event, so whichever job it holds at that moment is
 * the one passed to cancelJob; activity is used only when a show fails.
 */
internal class AdShowCallback(
    private val adRef: Ref.ObjectRef<Job?>,
    private val manager: AdDismissListener,
    private val activity: Activity,
) : AdEventListener2() {

    override fun onShowed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        index: Int,
        adUUID: String,
    ) {
        AdLoadManager.isShowing = true
        AdLoadManager.trackEvent("showAds") { readyLog(screen) }
        AdRepository.cancelJob(adRef.element)
        manager.callback.onAdShown(index)
        AdEventLogger().logShown(adNetworkName, screen, scriptName, index, adUUID)
    }

    override fun onFailed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        error: IKAdError,
    ) {
        AdLoadManager.isShowing = false
        AdLoadManager.trackEvent("showAds") { showFailLog(screen, error) }
        AdRepository.cancelJob(adRef.element)

        // Blank network, screen or script names are sent as empty strings, and the error code is
        // sent in its string form.
        AdRevenueTracker.track(
            "open",
            "show_failed",
            screen.ifBlank { "" },
            "ad_network" to adNetworkName.ifBlank { "" },
            "script_name" to scriptName.ifBlank { "" },
            "error_code" to error.code.toString()
        )

        // The failure handling is launched rather than awaited, so onFailed goes straight on to
        // the reload without waiting for it.
        AdLoadManager.scope.launchWithSupervisorJob(Dispatchers.Main) {
            AdLoadManager.handleShowFailed(activity, screen, error, manager)
        }

        // A failed show on "start" reloads the "inapp" placement, so screen "start" reloads
        // "inapp" and screen "home" reloads "home"; this path passes AdLoadListenerB, while
        // dismissal passes AdLoadListenerA.
        val newScreen = if (screen == "start") "inapp" else screen
        AdLoadManager.trackEvent("showAds") { showCustomLog(screen) }
        AdLoadManager.reloadAd(newScreen, AdLoadListenerB())
    }

    override fun onClicked(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
        AdRevenueTracker.track(
            "open",
            "clicked",
            screen.ifBlank { "" },
            "ad_network" to adNetworkName.ifBlank { "" },
            "script_name" to scriptName.ifBlank { "" },
            "ad_custom_id" to adUUID,
            "recall_ad" to "no"
        )
    }

    override fun onDismissed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
        AdLoadManager.isShowing = false
        AdRepository.cancelJob(adRef.element)

        AdRevenueTracker.track(
            "open",
            "closed",
            screen.ifBlank { "" },
            "ad_network" to adNetworkName.ifBlank { "" },
            "script_name" to scriptName.ifBlank { "" },
            "ad_custom_id" to adUUID,
            "recall_ad" to "no"
        )

        // The owner's dismiss callback fires before the reload for the next show is requested.
        manager.callback.onAdDismiss()
        AdLoadManager.trackEvent("showAds") { dismissLog(screen) }
        val reloadScreen = if (screen == "start") "inapp" else screen
        AdLoadManager.reloadAd(reloadScreen, AdLoadListenerA())
    }

    override fun onImpression(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
        AdRevenueTracker.track(
            "open",
            "impression",
            screen.ifBlank { "" },
            "ad_network" to adNetworkName.ifBlank { "" },
            "script_name" to scriptName.ifBlank { "" },
            "ad_custom_id" to adUUID,
            "recall_ad" to "no"
        )
        AdLoadManager.trackEvent("showAds") { impressionLog(screen) }
    }

    companion object {
        fun showCustomLog(screen: String): String = "$screen, onAdShowFailed start showCustom"

        fun readyLog(screen: String): String = "$screen, onAdReady"

        fun showFailLog(screen: String, error: IKAdError): String = "$screen, onAdShowFailed $error"

        fun impressionLog(screen: String): String = "$screen, onAdImpression"

        fun dismissLog(screen: String): String = "$screen, onAdDismissed"
    }
}
