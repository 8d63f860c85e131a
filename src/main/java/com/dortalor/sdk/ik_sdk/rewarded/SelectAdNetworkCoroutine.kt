/*
 * Picks one rewarded ad network for a screen and shows its ad in the given coroutine scope. run
 * first has AdsManager.collectPriorities add entries for four networks to the shared adPriorities
 * list. It then picks the entry with the highest adPriority, breaking ties by showPriority. For a
 * known network it launches a wait job, publishes it through showJobRef, waits on adLoader, calls
 * that network's showAd and joins the job. Any other value reports a failure to the listener
 * instead.
 */
package com.dortalor.sdk.ik_sdk.rewarded

import android.app.Activity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.sdk.ik_sdk.listener.AdLoader2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class SelectAdNetworkCoroutine(
    private val adPriorities: ArrayList<SDKAdPriorityDto>,
    private val showJobRef: Ref.ObjectRef<Job?>,
    private val adLoader: AdLoader2,
    private val activity: Activity,
    private val screen: String,
    private val adsListener: RewardAdListener,
) {
    suspend fun CoroutineScope.run() {
        AdsManager.collectPriorities(
            adPriorities = adPriorities,
            network = AdNetwork.AD_MOB,
            adPriority = 8
        )
        AdsManager.collectPriorities(
            adPriorities = adPriorities,
            network = AdNetwork.AD_MANAGER,
            adPriority = 8
        )
        AdsManager.collectPriorities(
            adPriorities = adPriorities,
            network = AdNetwork.AD_MAX,
            adPriority = 8
        )
        AdsManager.collectPriorities(
            adPriorities = adPriorities,
            network = AdNetwork.AD_PAG,
            adPriority = 8
        )

        // Example: entries (adPriority 8, showPriority 1), (8, 3) and (5, 9) give a max of 8, and
        // the pick is the (8, 3) entry. An empty list leaves both null, so the else branch runs.
        val max = adPriorities.maxByOrNull { it.adPriority }
        // highest show priority among the top ad priorities, else the first entry
        val max2 = adPriorities
            .filter { it.adPriority >= (max?.adPriority ?: 0) }
            .maxByOrNull { it.showPriority }
            ?: adPriorities.firstOrNull()

        val adNetwork = max2?.adNetwork
        AdsManager.log { "$screen, process show adNetwork=$adNetwork" }
        when (adNetwork) {
            // In each branch, the `this` passed to showAd is the CoroutineScope receiver, not the
            // launched job.
            AdNetwork.AD_MOB.value -> {
                showJobRef.element = launch {
                    WaitOneSecond().run()
                }
                // The wait job keeps running alongside this call, so showing starts only after
                // adLoader returns.
                adLoader.awaitResult()

                AdsManager.rewardedAdProvider.showAd(this, activity, screen, adsListener)
            }

            AdNetwork.AD_MANAGER.value -> {
                showJobRef.element = launch {
                    WaitOneSecondForAdManager().run()
                }
                adLoader.awaitResult()
                AdsManager.bannerViewModel.showAd(this, activity, screen, adsListener)
            }

            AdNetwork.AD_MAX.value -> {
                showJobRef.element = launch { WaitOneSecondForMax().run() }
                adLoader.awaitResult()
                val loader = AdsManager.maxRewardedLoader
                // With a null loader no show happens, but the wait job is still joined below.
                loader?.showAd(this, activity, screen, adsListener)
            }

            AdNetwork.AD_PAG.value -> {
                showJobRef.element = launch { DelayCoroutine().run() }
                adLoader.awaitResult()
                val loader = AdsManager.pagRewardedLoader
                loader?.showAd(this, activity, screen, adsListener)
            }

            else -> {
                AdsManager.log { "$screen, process show no adNetwork valid!" }
                // Passes empty strings for the other two identifiers, then returns before the join
                // because no job was launched.
                adsListener.onFailed(
                    "",
                    screen,
                    "",
                    IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
                )
                return
            }
        }


        // Keeps run suspended until the chosen branch's job finishes.
        showJobRef.element?.join()
    }
}
