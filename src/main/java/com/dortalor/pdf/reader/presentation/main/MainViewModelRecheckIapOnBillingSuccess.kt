/*
 * Re-queries IAP availability after a billing success and applies it through updateIAPState.
 */
package com.dortalor.pdf.reader.presentation.main

import com.dortalor.android.sdk.utils.IKUtils

internal suspend fun MainViewModel.recheckIapOnBillingSuccess() {
    updateIAPState(IKUtils.isUserIAPAvailableAsync())
}
