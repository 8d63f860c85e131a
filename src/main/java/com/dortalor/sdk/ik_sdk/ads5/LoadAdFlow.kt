/*
 * Chooses which enabled adapters to load for one placement label and hands them to AdLoadManager
 * together with the logging listener. Steps run in a fixed order: the premium check, a wait on
 * AdLoadManager, the fcm group, the meta group, the start adapters filtered by user conditions,
 * the label's own adapters, and finally the plain start adapters. The first step that yields a
 * non-empty list loads it and returns. If no step does, the listener gets NO_DATA_TO_LOAD_AD. Each
 * step logs by passing a function reference to record rather than a built string.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.ads.AdConfig2
import com.dortalor.sdk.ik_sdk.startup.ActivityProvider
import com.dortalor.sdk.ik_sdk.startup.ConditionEvaluator
import com.dortalor.sdk.ik_sdk.startup.FcmFeature
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker

/**
 * handler receives failures directly and is passed to every loadAds call, while label selects
 * which adapter groups match.
 */
class LoadAdFlow(
    private val handler: LoggingAdLoadListener,
    private val label: String,
) {
    suspend fun run() {
        // Premium users stop here with USER_PREMIUM, before any waiting or logging.
        if (!PremiumChecker.canLoadAds()) {
            handler.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            return
        }
        // Suspends until awaitReady returns, so every dto() read below happens after it.
        AdLoadManager.awaitReady()

        // Feature flag fcm
        if (FcmFeature.isEnabled()) {
            AdLoadManager.record(::logHandleFxStart)
            // Keeps only enabled adapters with the exact label and sorts them by ascending
            // priority, so lower numbers come first in the list.
            val fcmAdapters = AdLoadManager.dto()?.adapters
                ?.filter { it.enable && it.label == "feature_fcm" }
                ?.sortedBy { it.priority }
            // A null config or an empty match falls through to the next group instead of failing.
            if (!fcmAdapters.isNullOrEmpty()) {
                AdLoadManager.record(::logHandleFxLoadAd)
                AdLoadManager.loadAds(fcmAdapters, handler)
                return
            }
        }

        // Adapters labelled for the meta flow
        if (ActivityProvider.isEnabled()) {
            AdLoadManager.record(::logMetaFlowStart)
            // For the label "banner", this matches adapters labelled "meta_banner".
            val maxAdapters = AdLoadManager.dto()?.adapters
                ?.filter { it.enable && it.label == "meta_${label}" }
                ?.sortedBy { it.priority }
            if (!maxAdapters.isNullOrEmpty()) {
                AdLoadManager.record(::logMetaFlowLoadAd)
                AdLoadManager.loadAds(maxAdapters, handler)
                return
            }
        }

        // Check user conditions
        if (AdConfig2.enableUserConditions) {
            AdLoadManager.record(::logUserConditionsStart)
            // Unlike the other groups, this step uses only start adapters, with their ad units
            // pruned by condition.
            val validAdUnits = loadWithUserConditions()
            if (!validAdUnits.isNullOrEmpty()) {
                AdLoadManager.record(::logUserConditionsLoadAd)
                AdLoadManager.loadAds(validAdUnits, handler)
                return
            }
        }
        AdLoadManager.record(::logLoadAdStartSize)
        // Normal handling logic
        val adapters = AdLoadManager.dto()?.adapters
            ?.filter { it.enable && it.label == label }
            ?.sortedBy { it.priority }
        // When no adapter carries this label, the start adapters serve as a fallback, which logs
        // the same text as the normal path.
        if (adapters.isNullOrEmpty()) {
            val startAdapters = AdLoadManager.dto()?.adapters
                ?.filter { it.enable && it.label == "start" }
                ?.sortedBy { it.priority }
            if (!startAdapters.isNullOrEmpty()) {
                AdLoadManager.record(::logLoadAdRunningRetry)
                AdLoadManager.loadAds(startAdapters, handler)
            } else {
                // This is the only path that reports NO_DATA_TO_LOAD_AD, and the fail callback
                // fires before the log is recorded.
                handler.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                AdLoadManager.record(::logLoadAdNoData)
            }
        } else {
            AdLoadManager.record(::logLoadAdRunning)
            AdLoadManager.loadAds(adapters, handler)
        }
    }

    /**
     * Returns enabled start adapters as copies that hold only the ad units passing
     * ConditionEvaluator, sorted by priority, and drops adapters left with no unit. Example: start
     * adapter A has units u1 (passes) and u2 (fails), and B has u3 (fails), so the result is [A
     * copy with u1]. It returns null when the config or its adapter list is null.
     */
    private suspend fun loadWithUserConditions(): List<IKAdapterDto>? {
        val adapters = AdLoadManager.dto()?.adapters?.filter { it.enable }
        var startAdapters = adapters?.filter { it.label == "start" }
        // Work on copies so the cached config keeps its full ad unit lists
        startAdapters = startAdapters?.mapNotNull { startAdapter ->
            val adapter = startAdapter.copy()
            // A null adData yields null here, which drops the adapter.
            val filteredAdUnits = adapter.adData?.filter {
                ConditionEvaluator.evaluateCondition(it.condition)
            }?.let { ArrayList(it) }
            if (filteredAdUnits.isNullOrEmpty()) {
                null
            } else {
                adapter.adData = filteredAdUnits
                adapter
            }
        }
        startAdapters = startAdapters?.sortedBy { it.priority }
        return startAdapters
    }

    private fun logHandleFxStart(): String {
        return "handleFx start"
    }

    private fun logUserConditionsLoadAd(): String {
        return "userConditions loadAd"
    }

    private fun logLoadAdRunning(): String {
        return "loadAd running"
    }

    private fun logLoadAdStartSize(): String {
        // Counts every adapter in the config, enabled or not, before any label filtering.
        return "loadAd start size=${AdLoadManager.dto()?.adapters?.size}"
    }

    private fun logLoadAdNoData(): String {
        return "loadAd no data"
    }

    private fun logLoadAdRunningRetry(): String {
        return "loadAd running"
    }

    private fun logHandleFxLoadAd(): String {
        return "handleFx loadAd"
    }

    private fun logMetaFlowStart(): String {
        return "metaFlow start"
    }

    private fun logMetaFlowLoadAd(): String {
        return "metaFlow loadAd"
    }

    private fun logUserConditionsStart(): String {
        return "userConditions start"
    }
}
