/*
 * Writes each bitmap as a full-quality image file in an image2pdf folder under the app's external
 * files directory and returns their absolute paths in list order. Files are named prefix_index,
 * with png for PNG and jpeg for any other format; for example, prefix scan gives scan_0.png,
 * scan_1.png. The written files are then handed to the media scanner. Errors are wrapped like the
 * other repository calls.
 */
package com.dortalor.global.data.repository

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import com.dortalor.global.data.datasource.local.ToolPdfDataSourceImpl
import com.app.result.Resource
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException

internal suspend fun ToolRepositoryImpl.saveBitmapToImageLambda(
    bitmapList: ArrayList<Bitmap>,
    prefix: String,
    format: Bitmap.CompressFormat
) : Resource<List<String>> {
    val dataSource = pdfDataSource as ToolPdfDataSourceImpl
    val context: Context = dataSource.context
    val result: Resource<List<String>> = try {
        val directory = File(context.getExternalFilesDir(null), "image2pdf")
        // The result of mkdirs is ignored, because an existing folder is fine and a missing one
        // makes FileOutputStream throw.
        directory.mkdirs()
        val extension = when (format) {
            Bitmap.CompressFormat.PNG -> "png"
            else -> "jpeg"
        }
        val paths = bitmapList.mapIndexed { index, bitmap ->
            val file = File(directory, prefix + "_" + index + "." + extension)
            val stream = FileOutputStream(file)
            try {
                bitmap.compress(format, 100, stream)
            } finally {
                stream.close()
            }
            file.absolutePath
        }.toTypedArray()
        // The MIME type comes from the same extension, for example image/png or image/jpeg.
        MediaScannerConnection.scanFile(context.applicationContext, paths, arrayOf("image/" + extension), null)
        ResourceSuccess(paths.toList())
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
