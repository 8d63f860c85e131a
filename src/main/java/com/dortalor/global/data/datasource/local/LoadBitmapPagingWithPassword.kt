/*
 * Loads one paging key of page previews for a password-protected PDF with PdfBox. On the first
 * load the document is opened with the password, and it and its renderer are stored in the holder
 * for reuse by later keys. The PdfBox resource loader is initialised first if it is not ready.
 * Each key yields up to 16 pages rendered as RGB bitmaps. Any failure, including a wrong password,
 * becomes a LoadResult.Error and leaves the holder empty, so the next load retries.
 */
package com.dortalor.global.data.datasource.local

import android.graphics.Bitmap
import androidx.paging.PagingSource
import com.ralrono.pdf.PdfPagePreviewItem
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.ImageType
import com.tom_roush.pdfbox.rendering.PDFRenderer
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun loadBitmapPagingWithPassword(
    dataSource: ToolPdfDataSourceImpl,
    filePath: String,
    password: String,
    pageKey: PagingSource.LoadParams<Int>,
    holder: PdfPasswordPagingSourceHolder,
): PagingSource.LoadResult<Int, PdfPagePreviewItem> = try {
    if (!PDFBoxResourceLoader.isReady()) {
        PDFBoxResourceLoader.init(dataSource.context)
    }

    if (holder.document == null) {
        // Uses a 50 MiB read buffer. setupMixed lets PdfBox keep up to 50 MiB of scratch data in
        // memory and spill the rest to temp files.
        val inputStream = File(filePath).inputStream().buffered(50 * 1024 * 1024)

        // The input stream is closed once load returns; the loaded document and renderer stay in
        // the holder for later keys.
        inputStream.use {
            val document = PDDocument.load(
                it,
                password,
                MemoryUsageSetting.setupMixed(50 * 1024 * 1024L)
            )

            holder.document = document
            holder.renderer = PDFRenderer(document)
        }
    }

    val totalPages = holder.document!!.numberOfPages

    val pageIndex = pageKey.key ?: 0

    // Same 16-page window as the PdfRenderer path: key 1 covers pages 16 to 31, clipped to
    // numberOfPages.
    val startIndex = pageIndex * 16
    val endIndex = minOf(startIndex + 16, totalPages)

    val data = (startIndex until endIndex).map {
        // A null bitmap hits !! and becomes a LoadResult.Error through the catch below.
        val bitmap = withContext(dataSource.dispatcherProvider.default) {
            holder.renderPasswordPage(pageIndex = it)
        }!!
        PdfPagePreviewItem(
            bitmap = bitmap,
            pageIndex = it,
        )
    }

    PagingSource.LoadResult.Page(
        data = data,
        prevKey = if (pageIndex == 0) null else pageIndex - 1,
        nextKey = if (endIndex < totalPages) pageIndex + 1 else null
    )
} catch (e: Exception) {
    PagingSource.LoadResult.Error(e)
}

/**
 * PdfBox renders at 72 dpi times the scale, so 0.75 gives 54 dpi; an A4 page comes out at about
 * 446x631 pixels.
 */
private fun PdfPasswordPagingSourceHolder.renderPasswordPage(
    pageIndex: Int,
): Bitmap? {
    return renderer!!.renderImage(pageIndex, 0.75f, ImageType.RGB)
}
