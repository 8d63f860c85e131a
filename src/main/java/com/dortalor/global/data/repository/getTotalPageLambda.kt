/*
 * Counts the pages of a PDF file and wraps the count in a Resource. A non-empty password sends the
 * file through PDFBox, which can open encrypted documents; otherwise the platform PdfRenderer
 * reads it through a read-only descriptor. Any throwable becomes a ResourceError, except
 * cancellation, which is rethrown; other errors pass through localErrorMapper.
 */
package com.dortalor.global.data.repository

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.dortalor.global.data.datasource.local.ToolPdfDataSourceImpl
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.app.result.Resource
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import java.util.concurrent.CancellationException

internal suspend fun ToolRepositoryImpl.getTotalPageLambda(
    filePath: String,
    password: String?
) : Resource<Int> {
    // The cast runs outside the try, so if pdfDataSource is another implementation the
    // ClassCastException escapes unwrapped.
    val dataSource = pdfDataSource as ToolPdfDataSourceImpl
    val result: Resource<Int> = try {
        val pageCount: Int
        if (!password.isNullOrEmpty()) {
            // Encrypted files need the PDF library; it is initialised on first use
            if (!PDFBoxResourceLoader.isReady()) {
                PDFBoxResourceLoader.init(dataSource.context)
            }
            val document = PDDocument.load(File(filePath), password, MemoryUsageSetting.setupMixed(52428800L))
            pageCount = document.numberOfPages
            document.close()
        } else {
            val descriptor = ParcelFileDescriptor.open(File(filePath), ParcelFileDescriptor.MODE_READ_ONLY)
            val renderer = try {
                PdfRenderer(descriptor)
            } catch (e: Throwable) {
                // PdfRenderer takes over the descriptor only once it is constructed, so the
                // descriptor is closed here when the constructor throws.
                descriptor.close()
                throw e
            }
            pageCount = renderer.pageCount
            renderer.close()
        }
        ResourceSuccess(pageCount)
    } catch (e: Throwable) {
        ResourceError(e)
    }
    when (result) {
        is ResourceSuccess -> Unit
        is ResourceError -> {
            val error = result.error
            // Rethrowing cancellation lets the calling coroutine stop instead of receiving it as
            // an error value.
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
