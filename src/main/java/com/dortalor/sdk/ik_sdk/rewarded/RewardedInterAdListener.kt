/*
 * Relays rewarded-interstitial lifecycle events to the caller's AdLoader2 and to
 * RewardedInterController, in the same pattern as RewardAdListener. Show, show-fail and dismiss
 * set the controller's showing flag, cancel the job held in resultRef and log under "showAds";
 * show failures and dismissals are also tracked with the "rewarded_inter" label. The resultRef is
 * the one loadAd creates and passes to showWithPriorities, which ties this listener to that
 * coroutine. Clicks, impressions and reward events go to a new AdDelegate from newDelegate().
 */
package com.dortalor.sdk.ik_sdk.rewarded

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2
import com.dortalor.sdk.ik_sdk.listener.AdLoader2
import com.dortalor.sdk.ik_sdk.loader.AdRepository
import com.dortalor.sdk.ik_sdk.tracking.AdRevenueTracker
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

internal class RewardedInterAdListener(
    private val callback: AdLoader2,
    private val resultRef: Ref.ObjectRef<Job?>,
) : AdEventListener2() {

    override fun onShowed(adNetworkName: String, screen: String, scriptName: String, priority: Int, adUUID: String) {
        RewardedInterController.instance.setShowing(true)
        RewardedInterController.logNamedTask("showAds") { "$screen, onAdReady" }
        // Once the ad is on screen the pending job is cancelled before the caller is told; the
        // element is read now, so the latest job stored in the Ref is the one cancelled.
        AdRepository.cancelJob(resultRef.element)
        callback.onAdsShowed()
        AdDelegate().onShowed(adNetworkName, screen, scriptName, priority, adUUID)
    }

    override fun onShowFail(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
        RewardedInterController.instance.setShowing(false)
        RewardedInterController.logNamedTask("showAds") { "$screen, onAdShowFailed $error" }
        AdRepository.cancelJob(resultRef.element)
        callback.onAdsShowFail(error)
        // Blank names are normalised to "", e.g. a screen of " " is tracked as placement "", and
        // the error code is sent as text.
        AdRevenueTracker.track(
            label = "rewarded_inter",
            event = "show_failed",
            placement = screen.ifBlank { "" },
            "ad_network" to adNetworkName.ifBlank { "" },
            "script_name" to scriptName.ifBlank { "" },
            "error_code" to error.code.toString()
        )
    }

    override fun onClicked(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        RewardedInterController.instance.newDelegate()
            .onClicked(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onDismissed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        RewardedInterController.instance.setShowing(false)
        AdRepository.cancelJob(resultRef.element)
        AdRevenueTracker.track(
            label = "rewarded_inter",
            event = "closed",
            placement = screen.ifBlank { "" },
            "ad_network" to adNetworkName.ifBlank { "" },
            "script_name" to scriptName.ifBlank { "" },
            "ad_custom_id" to adUUID,
            "recall_ad" to "no"
        )
        // The caller hears of the dismissal only after the showing flag is cleared, the job
        // cancelled and the close tracked.
        callback.onAdsDismiss()
        RewardedInterController.logNamedTask("showAds") { "$screen, onAdDismissed" }
    }

    override fun onImpression(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        RewardedInterController.instance.newDelegate()
            .onImpression(adNetworkName, screen, scriptName, adUUID)
        RewardedInterController.logNamedTask("showAds") { "$screen, onAdImpression" }
    }

    override fun onAdEvent(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        // onAdsRewarded reaches the caller before the delegate handles the event.
        callback.onAdsRewarded()
        RewardedInterController.instance.newDelegate()
            .onAdEvent(adNetworkName, screen, scriptName, adUUID)
    }
}
