package com.dortalor.android.sdk.widgets

import com.google.ik_sdk.common.CoroutineLauncher
import com.google.ik_sdk.common.PremiumChecker
import com.google.ik_sdk.tracking.AnalyticsLogger
import kotlinx.coroutines.Dispatchers

/**
 * Recall flow. When [PremiumChecker.isPremium] returns false:
 * - Log "reCallLoadAd".
 * - Launch a coroutine on [uiScope] to run [reCallLoadAdFallback].
 * Otherwise:
 * - Log pre_show analytics.
 * - Launch on [uiScope] with [Dispatchers.Main] to run [showRecallAd].
 */
internal suspend fun IKWidgetAdViewCore.reCallLoadAdCoreBody() {
        // Non-premium path: runs the fallback and returns, so no pre_show event is logged and no
        // recall ad is shown.
        if (!PremiumChecker.isPremium()) {
            log("reCallLoadAd", ReCallLoadAdLog)
            CoroutineLauncher.launch(uiScope) { reCallLoadAdFallback() }
            return
        }
        // Logged before the launch, so pre_show fires even when showRecallAd later fails.
        AnalyticsLogger.logEvent("widget", "pre_show", screenName, Pair("recall_ad", "yes"))
        // One callback is built here and shared by every show path and failure report.
        val callback = AdShowCallback2(this)
        CoroutineLauncher.launch(uiScope, Dispatchers.Main) {
            showRecallAd(callback)
        }
}
