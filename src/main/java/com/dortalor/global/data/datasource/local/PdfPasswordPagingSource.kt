package com.dortalor.global.data.datasource.local

import android.graphics.Bitmap
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import kotlinx.coroutines.withContext
import java.io.File

class PdfPasswordPagingSource(
    private val dataSource: ToolPdfDataSourceImpl,
    private val filePath: String,
    private val password: String,
) : PagingSource<Int, Bitmap>() {

    private var pdfDocument: PDDocument? = null
    private var pdfReader: PDFRenderer? = null

    override fun getRefreshKey(state: PagingState<Int, Bitmap>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Bitmap> {
        return withContext(dataSource.appCoroutineDispatchers.io) {
            try {
                // Each load closes the previous document and reopens the file with the password,
                // so a wrong password fails every load.
                pdfDocument?.close()
                pdfDocument = PDDocument.load(File(filePath), password)
                pdfReader = PDFRenderer(requireNotNull(pdfDocument))

                val document = pdfDocument ?: return@withContext LoadResult.Error(
                    NullPointerException("PdfRenderer is null")
                )
                val pageIndex = params.key ?: 0
                val pages = (pageIndex until minOf(pageIndex + params.loadSize, document.numberOfPages))
                    .mapNotNull { index ->
                        kotlin.runCatching {
                            // Renders at 72 dpi. Pages that fail are dropped by getOrNull, so a
                            // Page may hold fewer bitmaps than its key range.
                            val bitmap = requireNotNull(pdfReader)
                                .renderImageWithDPI(index, 72f)

                            bitmap
                        }.getOrNull()
                    }

                // Keys step by loadSize, e.g. key 0, loadSize 5 and 12 pages give next 5, and null
                // once key + loadSize reaches the count.
                val nextKey = if (pageIndex + params.loadSize < document.numberOfPages) {
                    pageIndex + params.loadSize
                } else {
                    null
                }

                LoadResult.Page(
                    data = pages,
                    prevKey = if (pageIndex > 0) pageIndex - params.loadSize else null,
                    nextKey = nextKey,
                )
            } catch (e: Exception) {
                // Open or password failures end up here and are returned as LoadResult.Error.
                e.printStackTrace()
                LoadResult.Error(e)
            }
        }
    }
}
