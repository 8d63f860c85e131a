/*
 * Builds a DocumentItem for a URI by copying its content through the data source and then
 * describing the copy. The provider's display name and size are read first. A local File is then
 * guessed from the URI through a chain of fallbacks, and that file's name is used only when the
 * provider gives no name. Errors thrown anywhere are mapped into a ResourceError, except
 * cancellation, which is rethrown.
 */
package com.dortalor.global.data.datasource.local

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import com.dortalor.global.data.domain.model.DocumentItem
import com.app.file.FileUtils
import com.app.result.Resource
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import java.io.File
import java.util.concurrent.CancellationException

internal suspend fun parseUriToFile(
    dataSource: DocumentChangeDataSource,
    uri: Uri,
    copyFile: Boolean,
    mimeType: String?,
): Resource<DocumentItem> =
    try {
        ResourceSuccess(buildDocumentItem(dataSource, uri, copyFile, mimeType))
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        ResourceError(dataSource.localErrorMapper(e))
    }

private suspend fun buildDocumentItem(
    dataSource: DocumentChangeDataSource,
    uri: Uri,
    copyFile: Boolean,
    mimeType: String?,
): DocumentItem {
    val resolver = dataSource.context.contentResolver
    val lastPathSegment = uri.lastPathSegment

    val nameStr = dataSource.getCursorContentValue(resolver, uri, OpenableColumns.DISPLAY_NAME)
    val sizeStr = dataSource.getCursorContentValue(resolver, uri, OpenableColumns.SIZE)
    // A non-numeric size string makes toLong throw, which ends in a ResourceError.
    val fileSize = sizeStr?.toLong()

    val path = uri.path ?: ""
    val displayName = nameStr

    var originalFile =
        if (ContentResolver.SCHEME_FILE == uri.scheme) uri.path?.let { File(it) } else null
    if ((originalFile == null || !originalFile!!.isFile)) {
        if (lastPathSegment != null) {
            // The last segment may hold an encoded file URI, so it is decoded and its scheme
            // prefix is stripped.
            val decodedPath = Uri.decode(lastPathSegment).replace("file://", "")
            originalFile = File(decodedPath)
        }
    }
    if (originalFile == null || !originalFile!!.isFile) {
        originalFile = File(path)
    }
    if (!originalFile!!.isFile) {
        // Searching from index 1 skips the leading slash and drops the first path segment, for
        // example "/root/storage/a.pdf" becomes "/storage/a.pdf".
        val index = path.indexOf("/", 1)
        if (index > 0) {
            originalFile = File(path.substring(index))
        }
    }
    // copyFile selects external storage for the copy.
    val newFile = dataSource.copyUriToFile(
        externalStorage = copyFile,
        // A file:// URI (the new-file notification's) has no provider to name it: the file found above does.
        fileName = displayName ?: originalFile?.takeIf { it.isFile }?.name,
        mimeType = mimeType,
        expectedSize = fileSize,
        contentResolver = resolver,
        uri = uri,
    )
    // Every field comes from the copy, with the time in milliseconds from File.lastModified. A
    // failed copy yields DocumentItem.EMPTY rather than an error.
    return if (newFile != null) {
        DocumentItem(
            name = newFile.name,
            path = newFile.path,
            extension = FileUtils.getMimeType(newFile),
            size = newFile.length(),
            dateModified = newFile.lastModified(),
        )
    } else {
        DocumentItem.EMPTY
    }
}
