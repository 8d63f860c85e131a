/*
 * Merges several PDFs, each with an optional password, into one file in the public Downloads
 * folder and returns its Uri inside a Resource. The destination is chosen as in the image
 * conversion: a MediaStore entry on Q and later, with its size preset from the caller's total, or
 * a plain file on older versions. The merger gets a (file, password) pair per document and writes
 * to the opened stream, using temp files for scratch data. On failure, the MediaStore entry is
 * deleted on Q and later and the exception is rethrown. On older versions, the finished file is
 * passed to the media scanner.
 */
package com.dortalor.global.data.datasource.local

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Pair
import androidx.core.net.toUri
import com.core.merge.PdfMerger
import com.app.result.Resource
import com.app.result.convertError
import com.app.result.resourceCatching
import com.dortalor.global.domain.model.Document
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility.DocumentMergeMode
import java.io.File
import java.io.FileOutputStream

internal suspend fun mergePdfByPaths(
    dataSource: ToolPdfDataSourceImpl,
    fileName: String,
    newFileSizeTotal: Long,
    documents: List<Document>,
): Resource<Uri> = resourceCatching {
        // Selects PdfBox's OPTIMIZE_RESOURCES_MODE for the merge.
        val merge = PdfMerger().apply {
            this.documentMergeMode = DocumentMergeMode.OPTIMIZE_RESOURCES_MODE
        }
        var fileUri: Uri? = null
        // PdfBox must be initialised with a context before it loads any source document.
        if (!PDFBoxResourceLoader.isReady()) {
            PDFBoxResourceLoader.init(dataSource.context)
        }
        val outputStream = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentResolver = dataSource.context.applicationContext.contentResolver
            contentResolver?.let { resolver ->
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000)
                    // SIZE is set up front from newFileSizeTotal, as given by the caller, and is
                    // not measured after writing.
                    put(MediaStore.MediaColumns.SIZE, newFileSizeTotal)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
                fileUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues)

                fileUri?.let {
                    resolver.openOutputStream(it)
                }
            }
        } else {
            val folder =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            var file = File(folder, fileName)

            if (!file.exists()) {
                file.parentFile?.mkdirs()
            }
            fileUri = file.toUri()
            FileOutputStream(file)
        }
        try {
        outputStream.use {
            merge.destinationStream = it
            merge.destinationFileName =
                fileName

            // Sources are added in the order of documents, each paired with its password for
            // opening.
            documents.forEach { document ->
                merge.sources.add(Pair(File(document.path), document.password))
            }

            // setupTempFileOnly keeps PdfBox scratch data in temp files, not on the heap, while
            // large inputs are merged.
            merge.mergeDocuments(MemoryUsageSetting.setupTempFileOnly())
        }
        } catch (e: Exception) {
            // The partly written MediaStore entry is deleted only on Q and later before the
            // exception is rethrown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                fileUri?.let { dataSource.context.applicationContext.contentResolver.delete(it, null, null) }
            }
            throw e
        }
        // Below Q the file is written directly and has no MediaStore entry, so scanning its file
        // path makes it visible to other apps.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            fileUri?.path?.let { path ->
                MediaScannerConnection.scanFile(
                    dataSource.context.applicationContext,
                    arrayOf(path),
                    arrayOf("application/pdf"),
                    null
                )
            }
        }
    // Returns Uri.EMPTY when no destination Uri was created.
    fileUri ?: Uri.EMPTY
}.convertError(dataSource.localErrorMapper)
