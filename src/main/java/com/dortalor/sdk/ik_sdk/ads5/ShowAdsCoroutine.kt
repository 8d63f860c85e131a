/*
 * Picks one ad network from the priority list and starts that network's interstitial show on
 * Dispatchers.Main, or reports NO_AD_FROM_SERVER when no known network is chosen. Before choosing,
 * it preloads four networks, and alongside the show it launches AdUnitFetcher as a child job
 * stored in jobRef. That lets the caller cancel the fetch, and this function returns only after
 * the job finishes.
 */
package com.dortalor.sdk.ik_sdk.ads5

import android.app.Activity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.AdScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.sdk.ik_sdk.ads2.MaxInterstitialShow
import com.dortalor.sdk.ik_sdk.ads7.InterstitialShowCoroutine
import com.dortalor.sdk.ik_sdk.adloader.InterstitialShowContinuation
import com.dortalor.sdk.ik_sdk.startup.launchWithSupervisorJob
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3
import com.dortalor.sdk.ik_sdk.pangle.InterstitialShowLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.ShowAdsCoroutine(
    adPriorityList: ArrayList<SDKAdPriorityDto>,
    jobRef: Ref.ObjectRef<Job?>,
    callback: AdEventListener3,
    activity: Activity,
    screen: String,
    adsListener: AdEventReporter,
) {
    AdLoadManager.preloadNetwork(adPriorityList, AdNetwork.AD_MOB, 8)
    AdLoadManager.preloadNetwork(adPriorityList, AdNetwork.AD_MANAGER, 8)
    AdLoadManager.preloadNetwork(adPriorityList, AdNetwork.AD_MAX, 8)
    AdLoadManager.preloadNetwork(adPriorityList, AdNetwork.AD_PAG, 8)

    // Highest show priority wins, ties broken by ad priority
    val adNetwork =
        adPriorityList.maxWithOrNull(compareBy<SDKAdPriorityDto>({ it.showPriority }, { it.adPriority }))
            ?: adPriorityList.lastOrNull()

    val adNetworkName = adNetwork?.adNetwork
    // The job is stored before the show starts so the caller can reach it through jobRef while
    // showing is in progress.
    jobRef.element = launch {
        AdUnitFetcher()
    }

    AdLoadManager.log("showAds") {
        "$screen, process show adNetwork=$adNetworkName"
    }

    if (adNetworkName == AdNetwork.AD_MOB.value) {
        // adNetwork is non-null here because its network name matched. AdMob and Ad Manager pass
        // their showPriority, while Max and Pangle below pass 0.
        callback.waitForAd(adNetwork!!.showPriority)
        val mobProvider = AdLoadManager.interstitialManager.value
        val showValue = AdScriptName.getShowValue()
        launchWithSupervisorJob(Dispatchers.Main) { InterstitialShowCoroutine(mobProvider, adsListener, screen, showValue, activity) }
    } else if (adNetworkName == AdNetwork.AD_MANAGER.value) {
        callback.waitForAd(adNetwork!!.showPriority)

        val managerMgr = AdLoadManager.adPresenter.value
        val showValue = AdScriptName.getShowValue()
        launchWithSupervisorJob(Dispatchers.Main) { InterstitialShowContinuation(managerMgr, adsListener, screen, showValue, activity) }
    } else if (adNetworkName == AdNetwork.AD_MAX.value) {
        callback.waitForAd(0)

        val maxProvider = AdLoadManager.maxAdapter.value
        val scriptName = AdScriptName.getShowValue()
        // When no Max adapter is available, nothing is launched and no failure is reported.
        maxProvider?.let {
            launchWithSupervisorJob(Dispatchers.Main) { MaxInterstitialShow(it, adsListener, screen, scriptName, activity) }
        }
    } else if (adNetworkName == AdNetwork.AD_PAG.value) {
        callback.waitForAd(0)

        val pagAdClient =
            AdLoadManager.pagLoader.value
        // When no Pangle loader is available, nothing is launched and no failure is reported.
        pagAdClient?.let {

            launchWithSupervisorJob(Dispatchers.Main) {
                InterstitialShowLambda(it, adsListener, screen, activity)
            }
        }
    } else {
        // This branch covers a null network name from an empty list and any network name not
        // handled above.
        adsListener.showFailedLog(
            "",
            screen,
            AdScriptName.getShowValue(),
            IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
        )


        AdLoadManager.log("showAds") {
            "$screen, process show no adNetwork valid!"
        }

    }

    // Suspends until the AdUnitFetcher job completes. A null element is skipped.
    jobRef.element?.join()
}
