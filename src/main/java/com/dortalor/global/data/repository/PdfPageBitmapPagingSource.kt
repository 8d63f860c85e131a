package com.dortalor.global.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.app.concurrency.CoroutineDispatchers
import com.core.datasource.ImageProcessor
import com.dortalor.global.data.datasource.local.ToolPdfDataSourceImpl
import com.dortalor.global.domain.model.PdfPreviewItem
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.ImageType
import com.tom_roush.pdfbox.rendering.PDFRenderer
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Renders the pages of fileName, opened with password (none when null or empty), as page
 * previews. The key is the index of the first page of a load, or for a prepend the index just
 * past its last page; pageNumber of each item is its
 * zero-based page index. The document stays open for the later loads of this generation and is
 * closed when the source is invalidated.
 */
class PdfPageBitmapPagingSource(
    private val fileName: String,
    private val password: String?,
    private val appDispatchers: CoroutineDispatchers,
    private val pdfDataSource: ImageProcessor,
) : PagingSource<Int, PdfPreviewItem>() {

    private var document: PDDocument? = null
    private var renderer: PDFRenderer? = null

    init {
        registerInvalidatedCallback {
            document?.close()
            document = null
            renderer = null
        }
    }

    override fun getRefreshKey(state: PagingState<Int, PdfPreviewItem>): Int? {
        // Restarts from the page closest to the anchor, so the visible pages reload first.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestItemToPosition(anchorPosition)?.pageNumber
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PdfPreviewItem> {
        return withContext(appDispatchers.io) {
            try {
                val pdfRenderer = renderer ?: openRenderer()
                val pageCount = document!!.numberOfPages
                val key = (params.key ?: 0).coerceIn(0, pageCount)
                val startIndex = if (params is LoadParams.Prepend) maxOf(0, key - params.loadSize) else key
                val endIndex = if (params is LoadParams.Prepend) key else minOf(startIndex + params.loadSize, pageCount)
                val pages = (startIndex until endIndex).map { index ->
                    PdfPreviewItem(
                        isSelected = false,
                        previewBitmap = pdfRenderer.renderImage(index, PREVIEW_SCALE, ImageType.RGB),
                        pageNumber = index,
                        isLoaded = true
                    )
                }
                // A prepend ends where this load starts: key 10 with loadSize 5 gives prev 10 and next 15.
                LoadResult.Page(
                    data = pages,
                    prevKey = if (startIndex > 0) startIndex else null,
                    nextKey = if (endIndex < pageCount) endIndex else null
                )
            } catch (e: Exception) {
                // An unreadable file or a wrong password becomes a paging error instead of throwing.
                LoadResult.Error(e)
            }
        }
    }

    private fun openRenderer(): PDFRenderer {
        val context = (pdfDataSource as ToolPdfDataSourceImpl).context
        if (!PDFBoxResourceLoader.isReady()) {
            PDFBoxResourceLoader.init(context)
        }
        val pdfDocument = PDDocument.load(
            File(fileName),
            password.orEmpty(),
            MemoryUsageSetting.setupMixed(50 * 1024 * 1024L)
        )
        document = pdfDocument
        return PDFRenderer(pdfDocument).also { renderer = it }
    }

    companion object {
        // 1.5 times the page size in points: a 612x792 pt page gives a 918x1188 bitmap.
        private const val PREVIEW_SCALE = 1.5f
    }
}
