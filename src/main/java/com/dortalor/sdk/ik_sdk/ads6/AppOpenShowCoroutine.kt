/*
 * Picks one ad network for an app-open show and launches that network's show lambda. It raises the
 * priority of four networks in adList, keeps the entries at the top adPriority, takes the one with
 * the highest showPriority and dispatches on its adNetwork value. Each matching branch notifies
 * dismissListener, then launches the show on the main dispatcher, with results reported through
 * callback. invoke ends by joining the Job held in ref, which starts as a one-second delay.
 */
package com.dortalor.sdk.ik_sdk.ads6

import android.app.Activity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.sdk.ik_sdk.adloader.AdManagerAppOpenShowLambda
import com.dortalor.sdk.ik_sdk.ads7.AdmobAppOpenShowLambda
import com.dortalor.sdk.ik_sdk.pangle.AppOpenShowLambda
import com.dortalor.sdk.ik_sdk.startup.ScopedBlockLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppOpenShowCoroutine(
    private val adList: ArrayList<SDKAdPriorityDto>,
    private val ref: Ref.ObjectRef<Any?>,
    private val dismissListener: AdDismissListener,
    private val activity: Activity,
    private val placement: String,
    private val callback: AdShowCallback,
) {
    /**
     * Each show is launched with a fresh SupervisorJob in its context. That job becomes the parent
     * instead of the scope's Job, so cancelling scope does not cancel a show that is already
     * running.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // These calls run before selection, so whatever they change in adList is seen by the maxBy
        // and filter below.
        AdLoadManager.addNetworkPriority(adList, AdNetwork.AD_MOB, 4)
        AdLoadManager.addNetworkPriority(adList, AdNetwork.AD_MANAGER, 4)
        AdLoadManager.addNetworkPriority(adList, AdNetwork.AD_MAX, 4)
        AdLoadManager.addNetworkPriority(adList, AdNetwork.AD_PAG, 4)

        val adHighest = adList.maxByOrNull { it.adPriority }
        // Keeps every entry tied at the top adPriority; priorities 5, 5, 3 keep both 5s. sortedAd
        // is empty only when adList is, so the fallback below then also yields null.
        val sortedAd = adList.filter { it.adPriority >= (adHighest?.adPriority ?: 0) }

        // Falls back to the first entry when no candidate is left after filtering
        val highestShowPriority = sortedAd.maxByOrNull { it.showPriority } ?: adList.firstOrNull()
        // A null pick, or a value that matches no AdNetwork branch, leads to the else branch.
        val adNetWork = highestShowPriority?.adNetwork

        // The delay job is stored in the shared ref so that it can be joined after the branch has
        // run.
        ref.element = scope.launch {
            delay(1000L)
        }

        AdLoadManager.logShowEvent("showAds") { "$placement, process show adNetwork=$adNetWork" }

        when (adNetWork) {
            AdNetwork.AD_MOB.value -> {
                // The chosen showPriority reaches AppOpenAdCallback.handleEvent, which only logs
                // it. The non-null assertion holds because a matching network implies a non-null
                // pick.
                dismissListener.handleEvent(highestShowPriority!!.showPriority)
                val interstitialAdModel = AdLoadManager.admobAppOpenAd.value
                scope.launch(
                    SupervisorJob() + Dispatchers.Main,
                    block = ScopedBlockLambda(
                        AdmobAppOpenShowLambda(interstitialAdModel, callback, placement, activity, null),
                        null
                    )
                )
            }

            AdNetwork.AD_MANAGER.value -> {
                dismissListener.handleEvent(highestShowPriority!!.showPriority)
                val interstitialAdModel = AdLoadManager.adManagerAppOpenAd.value
                scope.launch(
                    SupervisorJob() + Dispatchers.Main,
                    block = ScopedBlockLambda(
                        AdManagerAppOpenShowLambda(interstitialAdModel, callback, placement, activity, null),
                        null
                    )
                )
            }

            AdNetwork.AD_MAX.value -> {
                // MAX and Pangle pass 0 instead of showPriority. If their stored model is null,
                // nothing is launched and callback gets no result from this method.
                dismissListener.handleEvent(0)
                val appOpenAdModel = AdLoadManager.maxAppOpenAd.value
                appOpenAdModel?.let {
                    scope.launch(
                        SupervisorJob() + Dispatchers.Main,
                        block = ScopedBlockLambda(
                            com.dortalor.sdk.ik_sdk.ads2.AppOpenShowCoroutine(appOpenAdModel, callback, placement, null),
                            null
                        )
                    )
                }
            }

            AdNetwork.AD_PAG.value -> {
                dismissListener.handleEvent(0)
                val interstitialAdModel = AdLoadManager.pangleAppOpenAd.value
                interstitialAdModel?.let {
                    scope.launch(
                        SupervisorJob() + Dispatchers.Main,
                        block = ScopedBlockLambda(
                            AppOpenShowLambda(interstitialAdModel, callback, placement, activity, null),
                            null
                        )
                    )
                }
            }

            else -> {
                // Reports NO_AD_FROM_SERVER for this placement when no network matched; no show is
                // launched.
                callback.onShowFailed(
                    "",
                    placement,
                    "",
                    IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER),
                )
                AdLoadManager.logShowEvent("showAds") { "$placement, process show no adNetwork valid!" }
            }
        }

        (ref.element as Job?)?.join()
    }
}
