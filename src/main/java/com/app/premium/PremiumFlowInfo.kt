package com.app.premium

import com.app.remoteconfig2.ConfigScriptIapInAppData
import com.dortalor.pdf.reader.presentation.premium.premium_manager.AppFeature

/**
 * What decides how a feature is reached: whether the user is premium, the remote IAP script, the
 * feature in use, how many reward ads failed for it, and how often each purchase screen was closed.
 */
data class PremiumFlowInfo(
    val isUserPremium: Boolean = false,
    val configScriptIapInApp: ConfigScriptIapInAppData = ConfigScriptIapInAppData(),
    val currentFeature: AppFeature = AppFeature.UNDEFINED,
    val numberOfRewardAdsFailed: Int = 0,
    val isEnableInterWhenFinish: Boolean = false,
    val numberOfIapDefaultClosed: Int = 0,
    val numberOfIapSaleClosed: Int = 0,
)
