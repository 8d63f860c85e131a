/*
 * Renders one page of a PDF to a bitmap with PDFBox, keeping the whole document in main memory.
 * The document is closed in a finally block whether rendering succeeds or throws. The outcome is
 * wrapped in a Resource: cancellation is rethrown, and other errors are mapped by
 * localErrorMapper.
 */
package com.dortalor.global.data.repository

import android.graphics.Bitmap
import com.dortalor.global.data.datasource.local.ToolPdfDataSourceImpl
import com.tom_roush.pdfbox.rendering.ImageType
import com.tom_roush.pdfbox.rendering.PDFRenderer
import com.app.result.Resource
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import java.util.concurrent.CancellationException

internal suspend fun ToolRepositoryImpl.loadPdfBitmapByPdfBoxLambda(
    filePath: String,
    password: String?,
    pageIndex: Int
) : Resource<Bitmap> {
    val dataSource =
        pdfDataSource as ToolPdfDataSourceImpl  // cast Interface → Impl
    val result: Resource<Bitmap> = try {
        val file = File(filePath)
        // A null password becomes an empty string, so unencrypted files open without one.
        val document = PDDocument.load(file, password ?: "", MemoryUsageSetting.setupMainMemoryOnly())
        // 2.7777777f scales the 72 dpi page to 200 dpi
        val bitmap = try {
            // pageIndex is zero-based, and an index outside the document throws and ends as a
            // ResourceError.
            PDFRenderer(document).renderImage(pageIndex, 2.7777777f, ImageType.BGR)
        } finally {
            document.close()
        }
        ResourceSuccess(bitmap)
    } catch (e: Throwable) {
        ResourceError(e)
    }
    when (result) {
        is ResourceSuccess -> Unit
        is ResourceError -> {
            val error = result.error
            if (error is CancellationException) {
                throw error
            }
        }
    }
    return when (result) {
        is ResourceSuccess -> result
        is ResourceError -> ResourceError(dataSource.localErrorMapper(result.error))
    }
}
