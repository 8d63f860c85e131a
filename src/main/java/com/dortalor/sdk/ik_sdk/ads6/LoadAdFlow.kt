/*
 * Chooses which enabled adapters from the current config to load for one placement label, and
 * hands the first non-empty list to AdLoadManager.loadAds. The sources are tried in a fixed chain:
 * FCM-feature adapters, then meta_-prefixed ones, then start adapters narrowed by user conditions,
 * then adapters matching the label, and finally all start adapters. Each step orders its list with
 * its own priority comparator. All reads go through AdLoadManager.controllerState.
 */
package com.dortalor.sdk.ik_sdk.ads6

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.startup.ActivityProvider
import com.dortalor.sdk.ik_sdk.core.AdsManager
import com.dortalor.sdk.ik_sdk.startup.ConditionEvaluator
import com.dortalor.sdk.ik_sdk.startup.FcmFeature
import com.dortalor.sdk.ik_sdk.ads.AdConfig2

class LoadAdFlow(
    private val listener: FirstLoadListener,
    private val label: String
) {

    /**
     * Suspends until the controller is ready, then makes at most one loadAds call or one
     * onAdLoadFail call.
     */
    suspend fun loadAd() {
        // A false result from checkPremium ends the flow with USER_PREMIUM before any waiting or
        // loading.
        if (!AdsManager.instance.checkPremium()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            return
        }

        // Comes before every currentDto read below, so those reads see the ready state.
        AdLoadManager.controllerState.awaitReady()

        if (FcmFeature.isEnabled()) {
            AdLoadManager.log(AdLoadManager.controllerState) { logHandleFxStart() }
            val listFx = AdLoadManager.currentDto(AdLoadManager.controllerState)
                ?.adapters
                ?.filter { it.enable && it.label == "feature_fcm" }
                ?.sortedWith(ShowPriorityComparatorA())
            // A null dto, null adapters or no matching adapter all give null or empty here, and
            // control falls through to the next step.
            if (!listFx.isNullOrEmpty()) {
                AdLoadManager.log(AdLoadManager.controllerState) { logHandleFxLoadAd() }
                AdLoadManager.loadAds(AdLoadManager.controllerState, listFx, listener)
                return
            }
        }

        if (ActivityProvider.isReady()) {
            AdLoadManager.log(AdLoadManager.controllerState) { logMetaFlowStart() }
            val listMeta = AdLoadManager.currentDto(AdLoadManager.controllerState)
                ?.adapters
                ?.filter { it.enable && it.label == "meta_" + label }
                ?.sortedWith(ShowPriorityComparatorB())
            if (!listMeta.isNullOrEmpty()) {
                AdLoadManager.log(AdLoadManager.controllerState) { logMetaFlowLoadAd() }
                AdLoadManager.loadAds(AdLoadManager.controllerState, listMeta, listener)
                return
            }
        }

        if (AdConfig2.enableUserConditions) {
            AdLoadManager.log(AdLoadManager.controllerState) { logUserConditionsStart() }
            val listLabel = AdLoadManager.currentDto(AdLoadManager.controllerState)
                ?.adapters
                ?.filter { it.enable && it.label == "start" }
            // Keep only the ad units whose conditions match; adapters left without units are dropped.
            val matched = listLabel
                ?.mapNotNull { adapter ->
                    val clone = adapter.copy(
                        adData = adapter.adData?.filter {
                            // Each unit is tested on its own. With three units where one matches,
                            // the clone keeps that one unit; with none matching, takeIf turns the
                            // empty list into null.
                            ConditionEvaluator.evaluateCondition(it.condition)
                        }?.toList()?.takeIf { it.isNotEmpty() }
                    )
                    // The filtering works on a copy, so the adapter held by the dto keeps its full
                    // adData.
                    if (clone.adData.isNullOrEmpty()) null else clone
                }
                ?.sortedWith(ShowPriorityComparatorC())

            if (!matched.isNullOrEmpty()) {
                AdLoadManager.log(AdLoadManager.controllerState) { logUserConditionsLoadAd() }
                AdLoadManager.loadAds(AdLoadManager.controllerState, matched, listener)
                return
            }
        }

        // Reached only when every earlier step was disabled or empty. The log shows the total
        // adapter count, or null when there is no dto.
        AdLoadManager.log(AdLoadManager.controllerState) { logLoadAdStart() }
        val listTarget = AdLoadManager.currentDto(AdLoadManager.controllerState)
            ?.adapters
            ?.filter { it.enable && it.label == label }
            ?.sortedWith(ShowPriorityComparatorD())
        if (!listTarget.isNullOrEmpty()) {
            AdLoadManager.log(AdLoadManager.controllerState) { logLoadAdRunning() }
            AdLoadManager.loadAds(AdLoadManager.controllerState, listTarget, listener)
            return
        }

        // Uses the same start adapters as the user-conditions step, but without condition
        // filtering, and orders them with ShowPriorityComparatorE.
        val listDefault = AdLoadManager.currentDto(AdLoadManager.controllerState)
            ?.adapters
            ?.filter { it.enable && it.label == "start" }
            ?.sortedWith(ShowPriorityComparatorE())
        if (!listDefault.isNullOrEmpty()) {
            AdLoadManager.log(AdLoadManager.controllerState) { logLoadAdRunningSecond() }
            AdLoadManager.loadAds(AdLoadManager.controllerState, listDefault, listener)
            return
        }

        // The listener is told of the failure before the no-data message is logged.
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        AdLoadManager.log(AdLoadManager.controllerState) { logLoadAdNoData() }
    }

    private companion object {
        fun logHandleFxStart(): String = "handleFx start"

        fun logHandleFxLoadAd(): String = "handleFx loadAd"

        fun logMetaFlowStart(): String = "metaFlow start"

        fun logMetaFlowLoadAd(): String = "metaFlow loadAd"

        fun logUserConditionsStart(): String = "userConditions start"

        fun logUserConditionsLoadAd(): String = "userConditions loadAd"

        fun logLoadAdStart(): String =
            "loadAd start size=${AdLoadManager.currentDto(AdLoadManager.controllerState)?.adapters?.size}"

        fun logLoadAdRunning(): String = "loadAd running"

        fun logLoadAdNoData(): String = "loadAd no data"

        fun logLoadAdRunningSecond(): String = "loadAd running"
    }
}
