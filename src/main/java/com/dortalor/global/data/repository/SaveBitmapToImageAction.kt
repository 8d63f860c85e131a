/*
 * Writes a signature bitmap as a PNG into a signature folder under the app's external files
 * directory, asks the media scanner to index it and yields its absolute path as ResourceSuccess.
 * Failures are caught first and sorted afterwards: cancellation is rethrown, and anything else
 * goes through the data source's localErrorMapper.
 */
package com.dortalor.global.data.repository

import android.graphics.Bitmap
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import android.media.MediaScannerConnection
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException

internal class SaveBitmapToImageAction(
    private val repository: SignatureRepositoryImp, private val bitmap: Bitmap,
    private val fileName: String
) {
    suspend operator fun invoke(): Any? {
        val toolPdfDataSource = repository.toolPdfDataSource
        val context = toolPdfDataSource.context
        val invoke = try {
            val file = File(context.getExternalFilesDir(null), "signature")
            file.mkdirs()
            val compressFormat = Bitmap.CompressFormat.PNG
            // The extension comes from the enum's name, so fileName sign1 gives sign1.PNG and the
            // scan MIME type is image/PNG; an existing file of that name is overwritten.
            val file2 = File(file, "" + fileName + "" + '.' + compressFormat)
            FileOutputStream(file2).use { fileOutputStream ->
                bitmap.compress(compressFormat, 100, fileOutputStream)
            }
            // No completion listener is passed, so the path is returned without waiting for the
            // scan to finish.
            MediaScannerConnection.scanFile(
                context.getApplicationContext(), arrayOf(file2.getAbsolutePath()), arrayOf("image/" + compressFormat), null as MediaScannerConnection.OnScanCompletedListener?
            )
            ResourceSuccess(file2.getAbsolutePath())
        } catch (e: Throwable) {
            ResourceError(e)
        }
        if (invoke is ResourceSuccess) {
            return invoke
        } else if (invoke is ResourceError) {
            // Cancellation propagates instead of being mapped to an error
            if (invoke.error is CancellationException) {
                throw (invoke.error)
            }
            // Any other throwable is passed through localErrorMapper and rewrapped in ResourceError.
            return ResourceError(toolPdfDataSource.localErrorMapper.invoke(invoke.error))
        } else {
            throw (NoWhenBranchMatchedException())
        }
    }
}
