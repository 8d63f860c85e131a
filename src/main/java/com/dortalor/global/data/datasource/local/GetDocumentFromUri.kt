/*
 * Turns a content URI into a DocumentItem by reading one row of MediaStore file columns through
 * the ContentResolver. When the row has no file path, the content is copied into a local file
 * through the data source, and that file's path and time are used instead. getDocumentFromUri
 * wraps the private query in a Resource, so any thrown failure becomes a ResourceError built by
 * the data source's error mapper. A URI that yields no cursor or no row gives a success holding
 * null rather than an error.
 */
package com.dortalor.global.data.datasource.local

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import com.dortalor.global.data.domain.model.DocumentItem
import com.app.text.toDisplayName
import com.app.result.Resource
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import java.util.concurrent.CancellationException

internal suspend fun getDocumentFromUri(
    dataSource: DocumentChangeDataSource,
    contentResolver: ContentResolver,
    uri: Uri,
): Resource<DocumentItem?> =
    try {
        ResourceSuccess(queryDocumentItem(dataSource, contentResolver, uri))
    } catch (e: Throwable) {
        // Cancellation is rethrown so the calling coroutine still stops; otherwise it would be
        // reported as an ordinary ResourceError.
        if (e is CancellationException) throw e
        ResourceError(dataSource.localErrorMapper(e))
    }

private suspend fun queryDocumentItem(
    dataSource: DocumentChangeDataSource,
    contentResolver: ContentResolver,
    uri: Uri,
): DocumentItem? {
    // No selection, arguments or sort order are passed, so the URI alone decides which row comes
    // back.
    val cursor = contentResolver.query(
        uri,
        arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.MIME_TYPE,
        ),
        null,
        null,
        null,
    ) ?: return null
    cursor.use { c ->
        if (!c.moveToFirst()) return null
        // If the provider lacks one of these columns, getColumnIndexOrThrow throws, and the outer
        // try turns that into a ResourceError.
        val idIndex = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
        val pathIndex = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
        val nameIndex = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
        val dateIndex = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
        val sizeIndex = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
        val mimeIndex = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)

        val id = c.getLong(idIndex)
        // A null DATA column is the signal for the copy branch below.
        var filePath: String? = if (c.isNull(pathIndex)) null else c.getString(pathIndex)
        var fileName = if (filePath == null) {
            c.getString(nameIndex)
        } else {
            toDisplayName(c.getString(nameIndex))
        }
        var size = c.getLong(sizeIndex)
        val mimeType = c.getString(mimeIndex)
        var modified = c.getLong(dateIndex)
        // The copy is asked for internal storage, with the provider's name, MIME type and size as
        // hints.
        if (filePath == null) {
            // No direct file path available: copy the content into a local file instead
            val file = dataSource.copyUriToFile(
                externalStorage = false,
                fileName = fileName,
                mimeType = mimeType,
                expectedSize = size,
                contentResolver = contentResolver,
                uri = uri,
            )
            filePath = file?.absolutePath
            // File.lastModified is in milliseconds and MediaStore DATE_MODIFIED is in seconds, so
            // 5,500 ms becomes 5. A failed copy leaves the time at 0.
            modified = if (file != null) file.lastModified() / 1000L else 0L
        }
        fileName = toDisplayName(fileName)
        return DocumentItem(
            documentId = id,
            name = fileName,
            path = filePath ?: "",
            extension = mimeType,
            size = size,
            dateModified = modified,
        )
    }
}
