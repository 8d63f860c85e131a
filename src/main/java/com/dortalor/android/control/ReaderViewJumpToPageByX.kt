package com.dortalor.android.control

import kotlinx.coroutines.delay

/**
 * Waits 100 ms, then shows the pending page.
 */
internal suspend fun jumpToPageByX(reader: ReaderView) {
    delay(100)
    // pendingPageIndex is read after the delay, so a later update still applies.
    reader.setDisplayedViewIndex(reader.pendingPageIndex)
}
