/*
 * Copies selected pages of a PDF into a new document, saves it as fileName in the public Downloads
 * folder, and returns its Uri. The source is loaded through PDFBox with the given password, and
 * pages are added in the order of pageIndexs. Both documents are closed by nested finally blocks
 * after saving. On API 29 and later the file is created through MediaStore; before that it is
 * written directly to Downloads and passed to the media scanner. A null Uri is turned into an
 * IOException, and errors are wrapped like the other repository calls.
 */
package com.dortalor.global.data.repository

import android.content.ContentResolver
import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.dortalor.global.data.datasource.local.ToolPdfDataSourceImpl
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.app.result.Resource
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException

internal suspend fun ToolRepositoryImpl.splitPdfFileLambda(
    filePath: String,
    password: String?,
    pageIndexs: List<Int>,
    fileName: String,
    contentResolver: ContentResolver
) : Resource<Uri> {
    val dataSource = pdfDataSource as ToolPdfDataSourceImpl
    val result: Resource<Uri> = try {
        val ready = PDFBoxResourceLoader.isReady()
        val context = dataSource.context
        if (!ready) {
            PDFBoxResourceLoader.init(context)
        }
        val file = File(filePath)
        // load reads the stream in full, so use can close it as soon as the document is built.
        val sourceDocument = BufferedInputStream(FileInputStream(file)).use { stream ->
            PDDocument.load(stream, password, MemoryUsageSetting.setupMixed(52428800L))
        }
        var uri: Uri? = null
        try {
        val targetDocument = PDDocument()
        try {
        for (pageIndex in pageIndexs) {
            // Pages are added by reference to the source, which is why sourceDocument must stay
            // open until targetDocument is saved.
            targetDocument.addPage(sourceDocument.getPage(pageIndex))
        }
        if (Build.VERSION.SDK_INT >= 29) {
            // Android 10+ writes into Downloads through MediaStore
            val values = ContentValues()
            values.put("_display_name", fileName)
            values.put("mime_type", "application/pdf")
            values.put("date_modified", System.currentTimeMillis() / 1000)
            values.put("_size", file.length())
            values.put("relative_path", Environment.DIRECTORY_DOWNLOADS)
            // insert returns null when the entry cannot be created; uri then stays null and the
            // IOException below is thrown.
            val outputUri = contentResolver.insert(MediaStore.Files.getContentUri("external"), values)
            if (outputUri != null) {
                val outputStream = contentResolver.openOutputStream(outputUri)
                // If openOutputStream returns null, nothing is written, but uri is still set to
                // the inserted entry.
                if (outputStream != null) {
                    try {
                        outputStream.use { stream ->
                            BufferedOutputStream(stream).use { buffered ->
                                targetDocument.save(buffered)
                            }
                        }
                    } catch (e: Exception) {
                        // A failed save deletes the half-created MediaStore entry, so no empty
                        // file is left in Downloads.
                        contentResolver.delete(outputUri, null, null)
                        throw e
                    }
                }
                uri = outputUri
            }
        } else {
            val outputFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)
            val outputUri = Uri.fromFile(outputFile)
            FileOutputStream(outputFile).use { stream ->
                BufferedOutputStream(stream).use { buffered ->
                    targetDocument.save(buffered)
                }
            }
            MediaScannerConnection.scanFile(
                context.applicationContext,
                arrayOf(outputFile.absolutePath),
                arrayOf("application/pdf"),
                null
            )
            uri = outputUri
        }
        } finally {
            targetDocument.close()
        }
        } finally {
            sourceDocument.close()
        }
        if (uri == null) {
            throw IOException("Failed to create output file")
        }
        ResourceSuccess(uri)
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
