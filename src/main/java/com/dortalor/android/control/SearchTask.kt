/*
 * Searches a PDF for a string page by page, starting at startIndex and stepping by accel (forward
 * or backward), until a page has matches or the scan leaves the page range. The scan runs on the
 * default dispatcher. Its result, or null, is stored in PageQuads.cachedInstance before the
 * controller's taskScope callback runs. On a hit, the reader view jumps to the matching page and
 * refreshes.
 */
package com.dortalor.android.control

import com.common.pdfview.CoroutineLauncher
import com.ralrono.pdfview.PageQuads
import com.dortalor.android.viewer.IKPdfCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class SearchTask {

    suspend fun go(startIndex: Int, accel: Int, holder: CoroutineLauncher, needle: String) {
        // A 200 ms pause before scanning; cancelling the coroutine here stops the search before
        // any page is loaded.
        delay(200)
        val result = withContext(Dispatchers.Default) {
            val core = holder.core as IKPdfCore
            val count = core.pageCount
            var idx = startIndex
            // Step through pages in the search direction until one has matches
            while (idx >= 0 && idx < count && isActive) {
                // Holding the core's lock keeps gotoPage and the search on the same page when
                // other callers share the core.
                synchronized(core) {
                    core.gotoPage(idx)
                    core.page?.search(needle)
                }?.takeIf { it.isNotEmpty() }?.let {
                    return@withContext PageQuads(needle, idx, it)
                }
                idx += accel
            }
            null
        }
        PageQuads.cachedInstance = result
        val controller = holder.controller as PdfReaderController
        if (result != null) {
            controller.taskScope?.invoke(result, true, true)
            val oldPage = controller.getCurrentPage()
            val newPage = result.page
            if (newPage != oldPage) {
                controller.readerView?.setDisplayedViewIndex(newPage)
            }
            controller.readerView?.refresh()
        } else {
            controller.taskScope?.invoke(null, false, false)
        }
    }
}
