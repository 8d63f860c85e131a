/*
 * Removes encryption from a PDF in place. PDFBox opens it with the given password and saves an
 * unprotected copy to a temp file in the cache directory, and that copy is then written over the
 * original. The temp file is deleted in a finally block whatever happens. The result is true on
 * success; cancellation is rethrown and other errors go through localErrorMapper.
 */
package com.dortalor.global.data.repository

import com.dortalor.global.data.datasource.local.ToolPdfDataSourceImpl
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.app.result.Resource
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import java.util.concurrent.CancellationException

internal suspend fun ToolRepositoryImpl.unlockPdfLambda(
    inputPath: String,
    password: String?
) : Resource<Boolean> {
    val dataSource = pdfDataSource as ToolPdfDataSourceImpl
    val result: Resource<Boolean> = try {
        if (!PDFBoxResourceLoader.isReady()) {
            PDFBoxResourceLoader.init(dataSource.context)
        }
        val file = File(inputPath)
        val tempFile = File.createTempFile("unlock", ".pdf", dataSource.context.cacheDir)
        try {
            PDDocument.load(file, password, MemoryUsageSetting.setupMixed(52428800L)).use { document ->
                document.isAllSecurityToBeRemoved = true
                document.save(tempFile)
            }
            // The original is overwritten only after save succeeds, so a wrong password or a
            // failed save leaves it unchanged.
            tempFile.copyTo(file, overwrite = true)
        } finally {
            tempFile.delete()
        }
        ResourceSuccess(true)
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
