/*
 * Increments the persisted sale-IAP close counter by one.
 */
package com.dortalor.pdf.reader.presentation.premium.premium_manager

import com.dortalor.global.data.datasource.local.data_store.DataStorePrefsImpl
import com.ralrono.preferences.PreferenceKeys

internal suspend fun PremiumFlowInfoManagerImpl.updateIapSaleClosed() {
    // The base value is read from premiumFlowInfoState rather than from the store, so a state
    // count of 0 writes 1.
    val currentSaleClosed = premiumFlowInfoState.value.numberOfIapSaleClosed
    val newSaleClosed = currentSaleClosed + 1
    (dataStorePrefs as DataStorePrefsImpl).putPreference(
        PreferenceKeys.numberIapSaleClosedKey,
        newSaleClosed
    )
}
