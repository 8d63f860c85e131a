/*
 * Increments the persisted default-IAP close counter by one.
 */
package com.dortalor.pdf.reader.presentation.premium.premium_manager

import com.dortalor.global.data.datasource.local.data_store.DataStorePrefsImpl
import com.ralrono.preferences.PreferenceKeys

internal suspend fun PremiumFlowInfoManagerImpl.updateIapDefaultClosed() {
    // The base value is read from premiumFlowInfoState rather than from the store, so a state
    // count of 3 writes 4.
    val currentNumberOfClosed = premiumFlowInfoState.value.numberOfIapDefaultClosed
    val newNumberOfClosed = currentNumberOfClosed + 1
    (dataStorePrefs as DataStorePrefsImpl).putPreference(
        PreferenceKeys.numberIapDefaultClosedKey, newNumberOfClosed
    )
}
