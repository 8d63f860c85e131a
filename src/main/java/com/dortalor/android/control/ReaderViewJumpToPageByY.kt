package com.dortalor.android.control

import kotlinx.coroutines.delay

/**
 * Waits 100 ms, then shows the pending page.
 */
internal suspend fun jumpToPageByY(reader: ReaderView) {
    delay(100)
    // The index is read only after waiting, so the newest pending value wins.
    reader.setDisplayedViewIndex(reader.pendingPageIndex)
}
