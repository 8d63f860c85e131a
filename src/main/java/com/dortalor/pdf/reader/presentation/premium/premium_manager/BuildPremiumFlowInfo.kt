/*
 * Builds a PremiumFlowInfo from raw preference values by parsing a JSON config string and
 * overlaying the results on an existing instance.
 */
package com.dortalor.pdf.reader.presentation.premium.premium_manager

import com.google.gson.Gson
import com.app.remoteconfig2.ConfigScriptIapInAppData
import com.app.premium.PremiumFlowInfo

internal fun PremiumFlowInfoManagerImpl.buildPremiumFlowInfo(
    value: Boolean,
    configAsJson: String,
    numberOfIapDefaultClosed: Int,
    numberOfIapSaleClosed: Int,
    pref: PremiumFlowInfo
): PremiumFlowInfo {
    // An empty string, or any exception thrown while Gson parses it, yields a default
    // ConfigScriptIapInAppData instead of failing.
    val configScriptIapInApp = if (configAsJson.isNotEmpty()) {
        try {
            Gson().fromJson(configAsJson, ConfigScriptIapInAppData::class.java)
        } catch (e: Exception) {
            ConfigScriptIapInAppData()
        }
    } else {
        ConfigScriptIapInAppData()
    }

    // copy keeps every other field of pref unchanged.
    return pref.copy(
        isUserPremium = value,
        configScriptIapInApp = configScriptIapInApp,
        numberOfIapDefaultClosed = numberOfIapDefaultClosed,
        numberOfIapSaleClosed = numberOfIapSaleClosed
    )
}
