/*
 * Renders a PDF into page bitmaps for Paging with Android's PdfRenderer, without a password, using
 * page indices as keys. Each load runs on the IO dispatcher and opens a read-only descriptor. It
 * builds a renderer and draws each page in the clamped range into an ARGB_8888 bitmap at the
 * page's own size. The finally block closes and clears the renderer, so each load starts with a
 * fresh one.
 */
package com.dortalor.global.data.datasource.local

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.withContext
import java.io.File

class PdfRenderPagingSource(
    private val dataSource: ToolPdfDataSourceImpl,
    private val filePath: String
) : PagingSource<Int, Bitmap>() {

    /**
     * Lives only for the length of one load and is reset to null in finally.
     */
    private var pdfRenderer: PdfRenderer? = null

    /**
     * Restarts from the page nearest the anchor, e.g. a nextKey of 30 with no prevKey gives 29.
     * Returns null when there is no anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, Bitmap>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Bitmap> {
        return withContext(dataSource.appCoroutineDispatchers.io) {
            // Closes any renderer still held from an earlier load before a new one is opened.
            pdfRenderer?.close()
            try {
                val file = File(filePath)
                val fileDescriptor = ParcelFileDescriptor.open(
                    file,
                    ParcelFileDescriptor.MODE_READ_ONLY
                )
                // If the constructor throws, the renderer never took the descriptor, so it is
                // closed here before rethrowing. Otherwise closing the renderer also releases it.
                pdfRenderer = try {
                    PdfRenderer(fileDescriptor)
                } catch (exception: Exception) {
                    fileDescriptor.close()
                    throw exception
                }
                // Copies the field into a non-null local that the rest of the load reads.
                val pdfRenderer = pdfRenderer ?: return@withContext LoadResult.Error(
                    NullPointerException("PdfRenderer is null")
                )

                val pageIndex = params.key ?: 0
                // The range is clamped to pageCount, e.g. key 20, loadSize 10 and 25 pages render
                // 20..24. A prepend loads the pages before its key, down to 0.
                val start = if (params is LoadParams.Prepend) maxOf(0, pageIndex - params.loadSize) else pageIndex
                val end = if (params is LoadParams.Prepend) pageIndex else minOf(pageIndex + params.loadSize, pdfRenderer.pageCount)
                // use closes each page before the next opens, because PdfRenderer allows only one
                // open page at a time.
                val pages = (start until end).mapNotNull { index ->
                    pdfRenderer.openPage(index).use { page ->
                        val bitmap = Bitmap.createBitmap(
                            page.width,
                            page.height,
                            Bitmap.Config.ARGB_8888
                        )
                        // Null clip and transform draw the whole page scaled to fill the bitmap.
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        bitmap
                    }
                }

                // The keys are the page's edges, e.g. key 20 with loadSize 10 gives prev 20, and
                // next 30 only if 30 < pageCount.
                LoadResult.Page(
                    data = pages,
                    prevKey = if (start > 0) start else null,
                    nextKey = if (end < pdfRenderer.pageCount) {
                        end
                    } else {
                        null
                    }
                )
            } catch (exception: Exception) {
                // Open and render failures, such as a missing or unreadable file, become an error
                // result.
                LoadResult.Error(exception)
            } finally {
                // Also runs after a failure, so no renderer or descriptor outlives the load.
                pdfRenderer?.close()
                pdfRenderer = null
            }
        }
    }
}
