/*
 * Suspends 500 ms, sends empty message 3 to the given handler, then refreshes documentViewModel.
 */
package com.dortalor.pdf.reader.presentation.home

import android.os.Handler
import kotlinx.coroutines.delay

internal suspend fun HomeFragment.onAdsDismiss(animScanHandler: Handler) {
    delay(500)
    animScanHandler.sendEmptyMessage(3)
    documentViewModel.refresh()
}
