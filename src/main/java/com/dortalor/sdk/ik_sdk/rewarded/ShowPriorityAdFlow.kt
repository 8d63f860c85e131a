/*
 * Picks one ad network from a screen's priority list and shows a rewarded interstitial through it.
 * run first calls collectPriorities for AdMob and Ad Manager, then selects a network. For either
 * network it starts a delay coroutine, loads, builds a show action from the matching loader
 * holder, launches it on Main and waits for the delay. Any other or absent network reports
 * NO_AD_FROM_SERVER to the listener.
 */
package com.dortalor.sdk.ik_sdk.rewarded

import android.app.Activity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.sdk.ik_sdk.adloader.RewardedInterstitialShowAction
import com.dortalor.sdk.ik_sdk.ads7.ShowRewardedInterstitialAction
import com.dortalor.sdk.ik_sdk.listener.AdLoader2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShowPriorityAdFlow(
    private val adPriorities: ArrayList<SDKAdPriorityDto>,
    private val loader: AdLoader2,
    private val activity: Activity,
    private val screen: String,
    private val adsListener: RewardedInterAdListener,
) {

    /**
     * Holds the delay job of the latest run so the branch can join it; each run replaces it.
     */
    private var job: Job? = null

    suspend fun run(scope: CoroutineScope) {
        RewardedInterController.collectPriorities(adPriorities, AdNetwork.AD_MOB, 8)
        RewardedInterController.collectPriorities(adPriorities, AdNetwork.AD_MANAGER, 8)
        // Among the entries with the highest ad priority, take the one with the highest show priority;
        // fall back to the first entry of the whole list.
        val maxPriority = adPriorities.maxByOrNull { it.adPriority }?.adPriority ?: 0
        // Example: entries (adPriority 2, show 1, AdMob), (2, 5, Ad Manager) and (1, 9, AdMob)
        // give maxPriority 2 and a group of the first two, so Ad Manager is chosen. An empty list
        // gives null.
        val firstGroup = adPriorities.filter { it.adPriority >= maxPriority }
        val adNetwork = (firstGroup.maxByOrNull { it.showPriority } ?: adPriorities.firstOrNull())?.adNetwork
        RewardedInterController.logTask { buildShowAdNetworkMessage(screen, adNetwork) }
        // adNetwork is a string, compared with each enum's value.
        when (adNetwork) {
            AdNetwork.AD_MOB.value -> {
                job = scope.launch {
                    ShowDelayCoroutine().run()
                }
                // The delay job is launched before load, so the wait overlaps the load; the holder
                // is read only after load returns.
                loader.load()
                val holder = RewardedInterController.adMobLoader.value
                val helper = ShowRewardedInterstitialAction(holder, adsListener, screen, activity)
                scope.launch(Dispatchers.Main) {
                    helper()
                }
                // run waits only for the delay job; the show coroutine launched on Main is not
                // joined.
                job?.join()
            }
            AdNetwork.AD_MANAGER.value -> {
                job = scope.launch {
                    WaitOneSecondB().waitOneSecond()
                }
                loader.load()
                val instance = RewardedInterController.adManagerLoader.value
                val helper = RewardedInterstitialShowAction(instance, adsListener, screen, activity)
                scope.launch(Dispatchers.Main) {
                    helper()
                }
                job?.join()
            }
            else -> {
                RewardedInterController.logTask { buildNoAdNetworkMessage(screen) }
                adsListener.onFailed("", screen, "", IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
            }
        }
    }

    companion object {
        private fun buildNoAdNetworkMessage(screen: String) =
            "$screen, process show no adNetwork valid!"

        private fun buildShowAdNetworkMessage(screen: String, adNetwork: String?) =
            "$screen, process show adNetwork=$adNetwork"
    }
}
