/*
 * Builds a PDF with one A4 page per image file and writes it to the public Downloads folder,
 * returning its Uri inside a Resource. On Android Q and later it inserts a MediaStore entry and
 * writes through the resolver's output stream; on earlier versions it writes a plain file. Every
 * image is decoded upright, scaled to fit the page less a 50pt allowance, and centred. If writing
 * fails, the MediaStore entry is deleted on Q and later and the exception is rethrown. After a
 * successful write, the byte size is read back and stored on the entry.
 */
package com.dortalor.global.data.datasource.local

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.net.toUri
import com.app.result.Resource
import com.app.result.convertError
import com.app.result.resourceCatching
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Whatever the block throws ends up as a failed Resource, passed through convertError with the
 * data source's localErrorMapper.
 */
internal suspend fun convertImageToPdf(
    dataSource: ToolPdfDataSourceImpl,
    fileName: String,
    imagePaths: List<String>
): Resource<Uri> = resourceCatching {
    var fileUri: Uri? = null
    // On Q and later this stream is null if the resolver is missing, insert returns no Uri, or
    // openOutputStream returns null.
    val outputStream = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val contentResolver = dataSource.context.applicationContext.contentResolver
        contentResolver?.let { resolver ->
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                // DATE_MODIFIED is in seconds since the epoch, hence the division of the
                // millisecond clock by 1000.
                put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000)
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

        // Creates the Downloads folder first if it is missing, so FileOutputStream can open the
        // file.
        if (!file.exists()) {
            file.parentFile?.mkdirs()
        }

        fileUri = file.toUri()
        FileOutputStream(file)
    }

    try {
    outputStream.use { stream ->
        val document = PDDocument()
        // All images are decoded before any page is drawn, so every bitmap is held in memory at
        // once; the first undecodable path aborts with an IOException naming it.
        val bitmaps = imagePaths.map {
            ToolPdfDataSourceImpl.decodeUprightBitmap(dataSource, File(it)) as? Bitmap
                ?: throw IOException("Cannot decode $it")
        }

        bitmaps.forEach { bitmap ->
            val page = PDPage(PDRectangle.A4)
            document.addPage(page)
            val contentStream = PDPageContentStream(document, page)

            // Leave a 50pt margin around the image
            val width = page.mediaBox.width.toInt() - 50
            val height = page.mediaBox.height.toInt() - 50
            var resizedBitmap = bitmap

            // If scaling throws, the original bitmap is drawn at its own size.
            try {
                // The larger ratio makes both sides fit. For a 2000x1000 image, the ratios are
                // 1000/791≈1.26 and 2000/545≈3.67, so scale 3.67 gives 545x272. Images smaller
                // than the bounds get a scale below 1 and are enlarged.
                val scale = maxOf(
                    resizedBitmap.height.toFloat() / height,
                    resizedBitmap.width.toFloat() / width
                )
                // coerceAtLeast(1) keeps createScaledBitmap from getting a zero dimension for very
                // thin images.
                val resizedWidth = (resizedBitmap.width / scale).toInt().coerceAtLeast(1)
                val resizedHeight = (resizedBitmap.height / scale).toInt().coerceAtLeast(1)
                resizedBitmap =
                    Bitmap.createScaledBitmap(resizedBitmap, resizedWidth, resizedHeight, true)
            } catch (e: Exception) {
            }

            val image = LosslessFactory.createFromImage(document, resizedBitmap)

            // Bitmap pixels are drawn as points, so halving the leftover space centres the image.
            // For 545x272 on A4: x≈25, y≈285.
            val centerX = (page.mediaBox.width - resizedBitmap.width) / 2
            val centerY =
                (page.mediaBox.height - resizedBitmap.height) / 2

            contentStream.drawImage(
                image,
                centerX,
                centerY
            )

            // Each page's content stream must be closed before the document is saved.
            contentStream.close()
        }

        document.save(stream)
        document.close()
    }
    } catch (e: Exception) {
        // The half-written MediaStore entry is deleted only on Q and later; the exception still
        // propagates to resourceCatching.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            fileUri?.let { dataSource.context.applicationContext.contentResolver.delete(it, null, null) }
        }
        throw e
    }

    // The size is read from the written data through the Uri. It stays 0 if no descriptor can be
    // opened.
    var size = 0L
    fileUri?.let { uri ->
        val fileDescriptor = dataSource.context.contentResolver.openFileDescriptor(uri, "r")
        fileDescriptor?.use {
            size = it.statSize
        }
    }

    // The size is not known when the entry is inserted, so it is set here after writing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && fileUri != null) {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.SIZE, size)
        }
        val contentResolver = dataSource.context.applicationContext.contentResolver
        contentResolver.update(fileUri!!, contentValues, null, null)
    }

    // Returns Uri.EMPTY when no destination Uri was created.
    fileUri ?: Uri.EMPTY
}.convertError(dataSource.localErrorMapper)
