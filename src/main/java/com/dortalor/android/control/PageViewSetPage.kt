/*
 * Reads linkInfo into mLinks on the IO dispatcher, then redraws the overlay on the caller's
 * context.
 */
package com.dortalor.android.control

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PageView.setPage() {
    withContext(Dispatchers.IO) {
        mLinks = linkInfo
    }
    overlayView?.invalidate()
}
