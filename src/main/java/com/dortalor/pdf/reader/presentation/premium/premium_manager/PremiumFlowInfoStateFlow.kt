/*
 * Exposes a flow of PremiumFlowInfo that is rebuilt whenever any of four stored preferences or
 * mutableState changes. Each combination of values goes to buildPremiumFlowInfo, which parses the
 * stored config JSON and merges the premium flag and both close counts into the latest
 * mutableState value.
 */
package com.dortalor.pdf.reader.presentation.premium.premium_manager

import com.dortalor.global.data.datasource.local.data_store.DataStorePrefsImpl
import com.ralrono.preferences.PreferenceKeys
import com.app.premium.PremiumFlowInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal fun PremiumFlowInfoManagerImpl.getPremiumFlowInfoFlow(): Flow<PremiumFlowInfo> = flow {
    // The cast throws ClassCastException if dataStorePrefs is any other implementation.
    val dataStorePrefsImpl = dataStorePrefs as DataStorePrefsImpl

    // combine produces its first value only after each of the five sources has emitted at least
    // once.
    emitAll(
        combine(
            dataStorePrefsImpl.getPreferenceFlowable(PreferenceKeys.isUserPremiumKey, false),
            dataStorePrefsImpl.getPreferenceFlowable(PreferenceKeys.configScriptIapInAppKey, ""),
            dataStorePrefsImpl.getPreferenceFlowable(PreferenceKeys.numberIapDefaultClosedKey, 0),
            dataStorePrefsImpl.getPreferenceFlowable(PreferenceKeys.numberIapSaleClosedKey, 0),
            mutableState
        ) { isUserPremium, configAsJson, numberOfIapDefaultClosed, numberOfIapSaleClosed, premiumFlowInfo ->

            return@combine buildPremiumFlowInfo(
                isUserPremium,
                configAsJson,
                numberOfIapDefaultClosed,
                numberOfIapSaleClosed,
                premiumFlowInfo
            )
        }
    )
}
