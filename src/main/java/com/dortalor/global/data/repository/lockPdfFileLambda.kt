package com.dortalor.global.data.repository

import com.dortalor.global.data.datasource.local.ToolPdfDataSourceImpl
import com.sybelix.encryption.EncryptionOptions
import com.sybelix.encryption.PdfPermissions
import com.sybelix.loader.BottomAppBarTarget
import com.sybelix.result.Resource
import com.sybelix.result.ResourceError
import com.sybelix.result.ResourceSuccess
import com.sybelix.options.LoadOptions
import com.sybelix.document.PageContext
import java.io.File
import java.util.concurrent.CancellationException

/**
 * Encrypts the file in place with a 128-bit key, using newPassword as both owner and user
 * password. The input must open with an empty password.
 */
internal suspend fun ToolRepositoryImpl.lockPdfFileLambda(
    inputPath: String,
    newPassword: String?
) : Resource<Boolean> {
    val dataSource = pdfDataSource as ToolPdfDataSourceImpl
    val result: Resource<Boolean> = try {
        if (!BottomAppBarTarget.isReady()) {
            BottomAppBarTarget.init(dataSource.context)
        }
        val file = File(inputPath)
        val document = PageContext.load(file, "", LoadOptions(true, true, 52428800L, -1L))
        val permissions = PdfPermissions()
        val options = EncryptionOptions()
        options.ownerPassword = newPassword
        options.userPassword = newPassword
        options.permissions = permissions
        options.keyLength = 128
        permissions.setPermission(3, true)
        document.protect(options)
        // If the save fails, the document is still closed before the error reaches the outer catch
        // and is mapped.
        try {
            document.save(file)
        } catch (e: Exception) {
            document.close()
            throw e
        }
        document.close()
        ResourceSuccess(true)
    } catch (e: Throwable) {
        ResourceError(e)
    }
    // Cancellation is rethrown rather than returned as an error.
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
        is ResourceError -> ResourceError(dataSource.errorMapper(result.error))
    }
}
