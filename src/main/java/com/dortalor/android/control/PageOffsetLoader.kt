/*
 * Reads a page's size on the IO dispatcher, caches it in pageOffsets, and applies it only if the
 * holder still shows that page.
 */
package com.dortalor.android.control

import android.graphics.PointF
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PageAdapter.loadPageOffset(pageIndex: Int, holder: PageView) {
    val offset = withContext(Dispatchers.IO) {
        synchronized(core) {
            core.gotoPage(pageIndex)
            PointF(core.pageWidth, core.pageHeight)
        }
    }

    pageOffsets.put(pageIndex, offset)

    if (holder.page == pageIndex) {
        holder.setPageAndSize(pageIndex, offset)
    }
}
