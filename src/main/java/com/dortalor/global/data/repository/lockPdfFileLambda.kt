/*
 * Encrypts a PDF in place with PDFBox, using newPassword as both owner and user password, 128-bit
 * keys, and printing allowed. The document is opened with an empty password, protected, and saved
 * to a sibling .tmp file, which then replaces the original. The original therefore stays intact if
 * saving fails. The result is true on success; cancellation is rethrown and other errors are
 * mapped by localErrorMapper.
 */
package com.dortalor.global.data.repository

import com.dortalor.global.data.datasource.local.ToolPdfDataSourceImpl
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.app.result.Resource
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import java.util.concurrent.CancellationException

internal suspend fun ToolRepositoryImpl.lockPdfFileLambda(
    inputPath: String,
    newPassword: String?
) : Resource<Boolean> {
    val dataSource = pdfDataSource as ToolPdfDataSourceImpl
    val result: Resource<Boolean> = try {
        if (!PDFBoxResourceLoader.isReady()) {
            PDFBoxResourceLoader.init(dataSource.context)
        }
        val file = File(inputPath)
        val document = PDDocument.load(file, "", MemoryUsageSetting.setupMixed(52428800L))
        val permissions = AccessPermission()
        val options = StandardProtectionPolicy(newPassword, newPassword, permissions)
        // These setters repeat the constructor arguments, and permissions is the same object, so
        // setCanPrint below still takes effect before protect.
        options.ownerPassword = newPassword
        options.userPassword = newPassword
        options.permissions = permissions
        options.encryptionKeyLength = 128
        permissions.setCanPrint(true)
        document.protect(options)
        val tempFile = File(file.parentFile, file.name + ".tmp")
        try {
            document.save(tempFile)
        } catch (e: Exception) {
            document.close()
            tempFile.delete()
            throw e
        }
        document.close()
        // If renaming fails, the temp file's contents are copied over the original instead.
        if (!tempFile.renameTo(file)) {
            tempFile.copyTo(file, overwrite = true)
        }
        tempFile.delete()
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
