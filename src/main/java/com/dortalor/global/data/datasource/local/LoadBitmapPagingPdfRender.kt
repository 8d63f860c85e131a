/*
 * Loads one paging key of page previews using the platform PdfRenderer. The renderer is opened on
 * the first load and cached on the paging source, so later keys reuse it. Each key covers 16
 * pages, rendered at 1.5x on the default dispatcher. Any exception becomes a LoadResult.Error.
 */
package com.dortalor.global.data.datasource.local

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.paging.PagingSource
import com.ralrono.pdf.PdfPagePreviewItem
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun loadBitmapPagingPdfRender(
    pagingSource: PdfRenderPagingSource,
    filePath: String,
    pageKey: PagingSource.LoadParams<Int>,
    dataSource: ToolPdfDataSourceImpl,
): PagingSource.LoadResult<Int, PdfPagePreviewItem> = try {

    if (pagingSource.pdfRenderer == null) {
        val fd: ParcelFileDescriptor = ParcelFileDescriptor.open(
            File(filePath),
            ParcelFileDescriptor.MODE_READ_ONLY
        )
        // If PdfRenderer cannot be built, the descriptor is closed here because nothing else owns
        // it yet.
        pagingSource.pdfRenderer = try {
            PdfRenderer(fd)
        } catch (e: Exception) {
            fd.close()
            throw e
        }
    }

    val renderer = pagingSource.pdfRenderer!!
    val totalPages = renderer.pageCount

    val pageIndex = pageKey.key ?: 0

    // Key 2 covers pages 32 to 47, clipped to pageCount. With 40 pages it gives 32..39 and nextKey
    // null.
    val startIndex = pageIndex * 16
    val endIndex = minOf(startIndex + 16, totalPages)

    // Pages are rendered one after another, not in parallel; PdfRenderer allows only one open page
    // at a time.
    val data = (startIndex until endIndex).map {
        withContext(dataSource.dispatcherProvider.default) {
            loadPdfRenderPageItem(
                render = renderer,
                pageIndex = it,
                scale = 1.5f,
            )
        }
    }

    PagingSource.LoadResult.Page(
        data = data,
        prevKey = if (pageIndex == 0) null else pageIndex - 1,
        nextKey = if (endIndex >= totalPages) null else pageIndex + 1
    )
} catch (e: Exception) {
    PagingSource.LoadResult.Error(e)
}
