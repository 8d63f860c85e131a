/*
 * Extension on IKWidgetAdViewCore that starts a widget ad for a screen. When
 * PremiumChecker.isPremium() returns false, it logs USER_PREMIUM and sets the view to GONE on
 * uiScope. Otherwise it logs a widget pre_show event and launches loadAdCoreShow with an
 * AdShowCallback as its backup.
 */
package com.dortalor.android.sdk.widgets

import android.view.View

import com.google.ik_sdk.tracking.AnalyticsLogger
import com.google.ik_sdk.utils.CoroutineLauncher
import com.google.ik_sdk.utils.PremiumChecker
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

import nn.o0_2

private suspend fun IKWidgetAdViewCore.loadAdCore(
    screenNew: String
) {
    if (!PremiumChecker.isPremium()) {
        printLog("loadAd") { "screen: $screenNew error: ${IKSdkErrorCode.USER_PREMIUM}" }
        CoroutineLauncher.launch(uiScope) { visibility = View.GONE }
    } else {
        AnalyticsLogger.log("widget", "pre_show", screenNew)
        val backup = AdShowCallback(this, screenNew, 0)
        CoroutineLauncher.launch(uiScope, o0_2.c) { loadAdCoreShow(screenNew, backup) }
    }
}
