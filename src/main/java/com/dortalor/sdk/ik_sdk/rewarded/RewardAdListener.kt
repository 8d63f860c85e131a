/*
 * Relays a rewarded ad's lifecycle events to the caller's AdLoader2 callback and to AdsManager.
 * Show, show-fail and dismiss events set AdsManager's showing flag, hand the job in the shared
 * resultRef to AdRepository.cancelJob and log under the "showAds" task. Show failures and
 * dismissals are also tracked with the "reward" label. Clicks, impressions and reward events go to
 * a fresh listener from AdsManager.newListener(), and a show goes to a new RewardAdDelegate.
 */
package com.dortalor.sdk.ik_sdk.rewarded

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2
import com.dortalor.sdk.ik_sdk.listener.AdLoader2
import com.dortalor.sdk.ik_sdk.loader.AdRepository
import com.dortalor.sdk.ik_sdk.tracking.AdRevenueTracker
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/**
 * resultRef.element is read each time an event arrives rather than at construction, so a job
 * stored into the Ref later is still the one cancelled.
 */
internal class RewardAdListener(
    private val callback: AdLoader2,
    private val resultRef: Ref.ObjectRef<Job?>,
) : AdEventListener2() {

    override fun onShowed(adNetworkName: String, screen: String, scriptName: String, priority: Int, adUUID: String) {
        AdsManager.instance.setShowing(true)
        AdsManager.logNamedTask("showAds") { "$screen, onAdReady" }
        AdRepository.cancelJob(resultRef.element)
        callback.onAdsShowed()
        RewardAdDelegate().onShowed(adNetworkName, screen, scriptName, priority, adUUID)
    }

    override fun onShowFail(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
        AdsManager.instance.setShowing(false)
        AdsManager.logNamedTask("showAds") { "$screen, onAdShowFailed $error" }
        AdRepository.cancelJob(resultRef.element)
        callback.onAdsShowFail(error)
        // Blank names are sent as empty strings, e.g. a screen of "  " is tracked as placement "",
        // and the error code is sent as text.
        AdRevenueTracker.track(
            label = "reward",
            event = "show_failed",
            placement = screen.ifBlank { "" },
            "ad_network" to adNetworkName.ifBlank { "" },
            "script_name" to scriptName.ifBlank { "" },
            "error_code" to error.code.toString()
        )
    }

    /**
     * A click changes no showing state and cancels nothing; it only reaches a new AdsManager
     * listener.
     */
    override fun onClicked(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        AdsManager.instance.newListener().onClicked(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onDismissed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        AdsManager.instance.setShowing(false)
        AdRepository.cancelJob(resultRef.element)
        // The close is tracked before the caller hears of it, and recall_ad is always "no" on this
        // path.
        AdRevenueTracker.track(
            label = "reward",
            event = "closed",
            placement = screen.ifBlank { "" },
            "ad_network" to adNetworkName.ifBlank { "" },
            "script_name" to scriptName.ifBlank { "" },
            "ad_custom_id" to adUUID,
            "recall_ad" to "no"
        )
        callback.onAdsDismiss()
        AdsManager.logNamedTask("showAds") { "$screen, onAdDismissed" }
    }

    override fun onImpression(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        AdsManager.instance.newListener().onImpression(adNetworkName, screen, scriptName, adUUID)
        AdsManager.logNamedTask("showAds") { "$screen, onAdImpression" }
    }

    override fun onAdEvent(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        // The caller learns of the reward before the AdsManager listener sees the event.
        callback.onAdsRewarded()
        AdsManager.instance.newListener().onAdEvent(adNetworkName, screen, scriptName, adUUID)
    }
}
