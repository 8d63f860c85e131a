/*
 * Renders a password-protected PDF into page bitmaps for Paging, using PDFBox, with page indices
 * as keys. Each load runs on the IO dispatcher under a mutex. It opens the file with the password,
 * renders its clamped page range at 72 DPI, and closes the document in finally, so no document
 * stays open between loads. getRefreshKey restarts from the page nearest the user's scroll anchor.
 */
package com.dortalor.global.data.datasource.local

import android.graphics.Bitmap
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File

class PdfPasswordPagingSource(
    private val dataSource: ToolPdfDataSourceImpl,
    private val filePath: String,
    private val password: String,
) : PagingSource<Int, Bitmap>() {

    private var pdfDocument: PDDocument? = null
    private var pdfReader: PDFRenderer? = null
    /**
     * Serializes loads, since pdfDocument and pdfReader are shared fields that one load would
     * otherwise close or replace under another.
     */
    private val loadMutex = Mutex()

    /**
     * Takes the loaded page nearest the anchor and returns its prevKey plus one, or else its
     * nextKey minus one, e.g. prevKey 10 gives 11. Returns null when there is no anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, Bitmap>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Bitmap> {
        return withContext(dataSource.appCoroutineDispatchers.io) { loadMutex.withLock {
            try {
                // Each load opens the file with the password and closes it when done,
                // so a wrong password fails every load.
                pdfDocument?.close()
                pdfDocument = PDDocument.load(File(filePath), password)
                pdfReader = PDFRenderer(requireNotNull(pdfDocument))

                val document = pdfDocument ?: return@withContext LoadResult.Error(
                    NullPointerException("PdfRenderer is null")
                )
                val pageIndex = params.key ?: 0
                // A prepend loads the pages before its key, e.g. key 20 and loadSize 10 give
                // 10..19, and key 5 gives 0..4. Other loads clamp end to numberOfPages.
                val start = if (params is LoadParams.Prepend) maxOf(0, pageIndex - params.loadSize) else pageIndex
                val end = if (params is LoadParams.Prepend) pageIndex else minOf(pageIndex + params.loadSize, document.numberOfPages)
                val pages = (start until end)
                    .mapNotNull { index ->
                        kotlin.runCatching {
                            val bitmap = requireNotNull(pdfReader)
                                .renderImageWithDPI(index, 72f)

                            bitmap
                        }.getOrNull()
                    }

                // A null nextKey tells Paging the last page is loaded and stops further appends.
                val nextKey = if (end < document.numberOfPages) {
                    end
                } else {
                    null
                }

                LoadResult.Page(
                    data = pages,
                    prevKey = if (start > 0) start else null,
                    nextKey = nextKey,
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure becomes an error result, including a failed open from a wrong
                // password.
                LoadResult.Error(e)
            } finally {
                // Runs on success and failure alike, so the next load always opens the file from
                // scratch.
                pdfDocument?.close()
                pdfDocument = null
                pdfReader = null
            }
        } }
    }
}
