/*
 * Keeps a local document table in step with the documents MediaStore lists for a fixed set of MIME
 * types, and serves the per-document state stored there (recent, favorite, last page, finished). A
 * sync reads MediaStore through fetchDocumentsAsFlow, takes one snapshot of the stored rows, and
 * diffs the two in insertDBIfNotExist to insert, update or delete rows. Most write methods run on
 * the io dispatcher, rethrow cancellation and wrap other failures in a ResourceError from the
 * error mapper. The URI methods hand this instance to file-level functions of the same name;
 * copyUriToFile and getCursorContentValue are internal helpers available to them.
 */
package com.dortalor.global.data.datasource.local

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.app.concurrency.CoroutineDispatchers
import com.app.errors.LocalErrorMapper
import com.app.pdf.isPdfLocked
import com.app.source.DocumentDataSource
import com.app.text.toDisplayName
import com.dortalor.global.data.database.dao.DocumentEntityDao
import com.dortalor.global.data.database.model.DocumentEntity
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.data.mapper.DocumentMapper
import com.dortalor.global.data.mapper.toDocumentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import com.app.result.Resource
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import java.util.concurrent.CancellationException

/**
 * documentEntityDao, localErrorMapper and context are internal rather than private, so code
 * outside the class in the same module can reach them.
 */
class DocumentChangeDataSource(
    private val appCoroutineDispatchers: CoroutineDispatchers,
    internal val documentEntityDao: DocumentEntityDao,
    internal val localErrorMapper: LocalErrorMapper,
    internal val context: Context
) : DocumentDataSource {

    /**
     * fetchDocumentsAsFlow emits a single list, so the collect body, and therefore the diff, runs
     * once per call. onCompleted is then called once with either null or the last mapped database
     * error.
     */
    override suspend fun syncDocumentList(
        contentResolver: ContentResolver,
        onCompleted: (Throwable?) -> Unit
    ) {
        withContext(appCoroutineDispatchers.io) {
            val syncDocuments = fetchDocumentsAsFlow(contentResolver)
            var error: Throwable? = null

            // Only database errors are caught and passed to onCompleted; query or mapping
            // failures propagate out of collect.
            syncDocuments.collect { documents ->
                try {
                    // first() takes one snapshot of the table as it is at this moment. The diff is
                    // computed against that snapshot, not against later changes.
                    insertDBIfNotExist(documents, documentEntityDao.getAllDocumentFlow().first())
                } catch (e: Throwable) {
                    // Cancellation is rethrown so that a cancelled sync stops rather than being
                    // reported to onCompleted as a database error.
                    if (e is CancellationException) throw e
                    error = localErrorMapper(e)
                }
            }
            // onCompleted runs inside the io context, so a caller that touches the UI from it has
            // to switch threads itself.
            onCompleted(error)
        }
    }

    /**
     * The flow is cold: each collection runs a fresh MediaStore query, emits exactly one list and
     * completes. Cursor and mapping exceptions reach the collector unchanged.
     */
    override fun fetchDocumentsAsFlow(contentResolver: ContentResolver): Flow<List<DocumentItem>> = flow {
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.MIME_TYPE
        )
        // Only the supported document types are queried
        val selection = SUPPORTED_MIME_TYPES.joinToString(separator = " OR ") {
            "${MediaStore.Files.FileColumns.MIME_TYPE} = ?"
        }
        // The selection gets one "mime_type = ?" clause per entry, and the same array supplies the
        // arguments in the same order. With 21 types there are 21 placeholders and 21 arguments,
        // so the two always match.
        val documents = ArrayList<DocumentItem>()
        // A null cursor from the provider skips the loop, and an empty list is emitted.
        contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            selection,
            SUPPORTED_MIME_TYPES,
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                documents.add(mapCursorToDocumentItem(cursor))
            }
        }
        emit(documents)
    }.distinctUntilChanged().flowOn(appCoroutineDispatchers.io)

    override fun getAllDocumentsFlow(): Flow<List<DocumentItem>> =
        documentEntityDao.getAllDocumentFlow()
            .map { entities -> entities.map { DocumentMapper.toDocumentItem(it) } }
            .flowOn(appCoroutineDispatchers.io)

    /**
     * Looks up the column indices on every row. getColumnIndexOrThrow throws if the projection
     * lacks a column, and that exception ends the whole query.
     */
    private fun mapCursorToDocumentItem(cursor: Cursor): DocumentItem {
        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
        val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
        val nameColumn =
            cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
        val dateColumn =
            cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
        val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
        val mimeColumn =
            cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
        val id = cursor.getLong(idColumn)
        val data = cursor.getString(dataColumn)
        // The raw display name goes through toDisplayName before it is stored on the item.
        val name = toDisplayName(cursor.getString(nameColumn))
        val dateModified = cursor.getLong(dateColumn)
        // The length of the file at the DATA path takes precedence over the SIZE column. For
        // example, if no file exists there, the item's size is MediaStore's SIZE value instead.
        val size = File(data).run { if (exists()) length() else null } ?: cursor.getLong(sizeColumn)
        val mime = cursor.getString(mimeColumn)
        // Only PDFs are checked for a lock. Any exception while checking counts as not locked, so
        // an unreadable PDF is still listed.
        val isLocked = try {
            if (mime == "application/pdf") {
                isPdfLocked(data)
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
        return DocumentItem(id, name, data, mime, size, dateModified, isLocked = isLocked)
    }

    /**
     * Indexes stored rows by id for lookup. If two stored rows share an id, the later one wins in
     * the map, but both are still checked in the delete pass.
     */
    private suspend fun insertDBIfNotExist(documents: List<DocumentItem>, currentDocuments: List<DocumentEntity>) {
        val listInsert = ArrayList<DocumentEntity>()
        val listUpdate = ArrayList<DocumentEntity>()
        val currentDocumentsMap = mutableMapOf<Long, DocumentEntity>()
        currentDocuments.forEach {
            currentDocumentsMap[it.id] = it
        }
        val listDocumentIds: MutableSet<Long> = mutableSetOf()
        for (i in documents) {
            // Only items whose file exists on disk count as present. A listed item with no file is
            // neither inserted nor updated, and its stored row is deleted below.
            val item = File(i.path).exists()
            if (item) {
                listDocumentIds.add(i.documentId)
                val dataCurrent = currentDocumentsMap[i.documentId]
                if (dataCurrent == null) {
                    listInsert.add(i.toDocumentEntity())
                } else {
                    // Only a change of path or name triggers an update. A changed size, date or
                    // lock state alone leaves the stored row as it is.
                    if (i.path != dataCurrent.path || i.name != dataCurrent.name) {
                        listUpdate.add(i.toDocumentEntity())
                    }
                }
            }
        }

        // Inserts and updates go out as one batch call each, and each call is skipped when its
        // list is empty.
        if (listInsert.isNotEmpty()) {
            documentEntityDao.insertDocumentEntities(listInsert)
        }
        if (listUpdate.isNotEmpty()) {
            documentEntityDao.updateDocumentEntities(listUpdate)
        }
        // Deletes one row per DAO call, together with any favorite or recent state that row held.
        // Example: stored ids {1, 2, 3}, and MediaStore lists 1 and 2 with existing files, so only
        // row 3 is deleted.
        currentDocuments.forEach {
            if (!listDocumentIds.contains(it.id)) {
                documentEntityDao.deleteDocumentEntity(it)
            }
        }
    }

    // region fun offline
    /**
     * The document behind a content URI, or null when the provider has no row for it; a row
     * without a file path is copied into the cache first (GetDocumentFromUri.kt).
     */
    override suspend fun getDocumentFromUri(contentResolver: ContentResolver, uri: Uri): Resource<DocumentItem?> =
        withContext(appCoroutineDispatchers.io) {
            // The work runs on the io dispatcher, and the result comes straight from the
            // file-level function that receives this instance.
            getDocumentFromUri(this@DocumentChangeDataSource, contentResolver, uri)
        }

    /**
     * The first row's value of one column of the URI's provider, or null when there is none.
     */
    internal fun getCursorContentValue(resolver: ContentResolver, uri: Uri, column: String): String? =
        resolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(column)
            // Returns null in each of these cases: the provider returns no cursor, the column is
            // absent (index -1), there are no rows, or the first row's value is null.
            if (index >= 0 && cursor.moveToFirst() && !cursor.isNull(index)) cursor.getString(index) else null
        }

    // region parse uri to file
    /**
     * Copies the URI's content to a local file and describes it (ParseUriToFile.kt).
     */
    override suspend fun parseUriToFile(uri: Uri, copyFile: Boolean, mimeType: String?): Resource<DocumentItem> =
        withContext(appCoroutineDispatchers.io) {
            // The copy and its description are done by the file-level function on the io
            // dispatcher, which receives this instance.
            parseUriToFile(this@DocumentChangeDataSource, uri, copyFile, mimeType)
        }

    /**
     * Copy the data of a URI as obtained from [ContentProvider#OpenableColumns] to a local file
     * @param externalStorage to save in external public storage or cache storage (default)
     * @param fileName to name the file
     * @param mimeType to determine the file extension
     * @param expectedSize to compare and validate the file content
     * @param contentResolver [ContentResolver]
     * @param uri [Uri] to copy
     */
    internal fun copyUriToFile(
        externalStorage: Boolean,
        fileName: String?,
        mimeType: String?,
        expectedSize: Long?,
        contentResolver: ContentResolver,
        uri: Uri
    ): File? {
        // The target folder is a "PDF-Reader" folder under either public Downloads or the app
        // cache. The result of mkdirs is ignored, so an existing folder is reused.
        val directory: File = File(
            if (externalStorage) {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            } else {
                context.cacheDir
            },
            "PDF-Reader"
        ).apply {
            mkdirs()
        }

        // A null fileName means no file is chosen, nothing is copied, and the method returns null.
        val file = fileName?.let { dirtyFileName ->
            var name = if (dirtyFileName.contains("/")) {
                // Keeps only the part after the last slash. For example, "a/b/report.pdf" becomes
                // "report.pdf".
                dirtyFileName.substring(dirtyFileName.lastIndexOf("/") + 1)
            } else {
                dirtyFileName
            }
            val extension = if (name.contains(".")) {
                try {
                    name.substring(name.lastIndexOf(".") + 1)
                } catch (ex: Exception) {
                    ""
                }
            } else {
                ""
            }
            // A name with no extension gets one from the MIME type. For example, "notes" with
            // application/pdf becomes "notes.pdf". An unknown type leaves just a trailing dot, as
            // in "notes.".
            if (extension.isEmpty()) {
                name += ".${MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: ""}"
            }

            // Return the existing file (if size matches) or otherwise create a new one
            File(directory, name).apply {
                // An existing file is kept only when expectedSize is given and equals its length.
                // In every other case it is deleted, so it gets rewritten below. Deleting a file
                // that does not exist does nothing.
                if (expectedSize == null || length() != expectedSize) delete()
            }
        }

        if (file != null) {
            // A kept file is returned as it is, without copying. After a delete, isFile is false
            // and the content is copied again.
            if (!file.isFile) {
                val output = FileOutputStream(file)
                contentResolver.openInputStream(uri)?.let { input ->
                    output.use {
                        input.use {
                            // Copies in 8024-byte chunks until read returns -1. Stream exceptions
                            // are not caught here and reach the caller.
                            val bytes = ByteArray(8024)
                            var read: Int
                            while (input.read(bytes).also { read = it } != -1) {
                                output.write(bytes, 0, read)
                            }
                        }
                        output.flush()
                    }
                }
            }
        }

        // Returns the file whether or not a copy took place in this call.
        return file
    }

    // endregion
    // endregion

    // region fun recently opened
    override suspend fun updateOpenRecently(documentId: Long, modifiedTime: Long) = withContext(appCoroutineDispatchers.io) {
        // The DAO result is returned without a Resource wrapper, and exceptions are not caught.
        documentEntityDao.updateOpenRecently(documentId, modifiedTime)
    }
    override suspend fun removeDocumentListRecently(documentIds: List<DocumentItem>) = withContext(appCoroutineDispatchers.io) {
        documentIds.forEach {
            // Zero is written as the open-recently time for each item, one DAO call per item.
            // Exceptions propagate and stop the loop partway.
            documentEntityDao.updateOpenRecently(it.documentId, 0L)
        }
    }
    override suspend fun updateLastOpenedPage(documentId: Long, currentPageNumber: Int) = withContext(appCoroutineDispatchers.io) {
        try {
            // Failures become a ResourceError, and cancellation is rethrown.
            documentEntityDao.updateLastOpenedPage(documentId, currentPageNumber)
            ResourceSuccess(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            ResourceError(localErrorMapper(e))
        }
    }
    /**
     * Unlike its neighbours, this method does not switch to the io dispatcher, so the DAO call
     * runs in the caller's context.
     */
    override suspend fun updateReadFinish(documentId: Long) = try {
        documentEntityDao.updateReadFinish(
            id = documentId,
            isFinish = 1
        )
        ResourceSuccess(Unit)
    } catch (e: Throwable) {
        if(e is CancellationException){
            throw e
        }
        ResourceError(localErrorMapper(e))
    }
    // endregion

    // region fun favorite
    override suspend fun updateDocumentFavorite(document: DocumentItem, favorite: Boolean): Resource<Boolean> = withContext(appCoroutineDispatchers.io) {
        // The same upsert writes both a found row (its insert is ignored, so it is updated) and a
        // newly mapped one.
        return@withContext try {
            // Copying the stored row keeps its other fields, such as recent time and last page. A
            // document with no row is mapped fresh with the flag set.
            val findData =
                documentEntityDao.getDocumentEntityById(document.documentId)?.copy(
                    isFavorite = favorite
                ) ?: document.toDocumentEntity(isFavorite = favorite)
            documentEntityDao.upsertDocumentEntity(findData)
            // Returns the flag value that was written, so a caller can show the new state without
            // reading it again.
            ResourceSuccess(findData.isFavorite)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ResourceError(localErrorMapper(e))
        }
    }
    override suspend fun removeDocumentListFavorite(documents: List<DocumentItem>) = withContext(appCoroutineDispatchers.io) {
        // Each document is written separately, with exceptions uncaught. A document with no stored
        // row is upserted using the mapper's defaults.
        documents.forEach { document ->
            val findData =
                documentEntityDao.getDocumentEntityById(document.documentId)?.copy(isFavorite = false)
                    ?: document.toDocumentEntity()
            documentEntityDao.upsertDocumentEntity(findData)
        }
    }
    //endregion

    //region fun recently
    override suspend fun updateDocumentRecently(document: DocumentItem): Resource<Unit> = withContext(appCoroutineDispatchers.io) {
        try {
            // The time is in seconds, not milliseconds, because of the division by 1000.
            val timeNow = System.currentTimeMillis() / 1000L
            // Upserted, so a document opened before any scan listed it still shows as recent.
            documentEntityDao.upsertDocumentEntity(document.toDocumentEntity(openRecently = timeNow))
            ResourceSuccess(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            ResourceError(localErrorMapper(e))
        }
    }
    //endRegion



    //region fun file
    override suspend fun deleteDocumentList(documents: List<DocumentItem>) = withContext(appCoroutineDispatchers.io) {
        // Each delete is attempted on its own; a false result or an exception is ignored. No
        // database row is touched here, and the next sync removes rows whose files are gone.
        documents.onEach { document ->
            kotlin.runCatching {
                File(document.path).delete()
            }
        }
    }
    /**
     * The file is already renamed by the caller (RenameFileAction); only the stored row follows the
     * item's new name and path (RenameDocumentResult.kt).
     */
    override suspend fun renameDocument(document: DocumentItem): Resource<Unit> = withContext(appCoroutineDispatchers.io) {
        renameDocumentResult(document)
    }
    /**
     * The stored record of the document, found by id or else by path; a document not stored yet
     * comes back as given.
     */
    override suspend fun fetchCachedDataDocument(document: DocumentItem): Resource<DocumentItem> = withContext(appCoroutineDispatchers.io) {
        try {
            // Looks up by id first, then by path, so a row stored under a different id with the
            // same path is still found.
            val stored = documentEntityDao.getDocumentEntityById(document.documentId)
                ?: documentEntityDao.getDocumentEntityByPath(document.path)
            ResourceSuccess(stored?.let { DocumentMapper.toDocumentItem(it) } ?: document)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            ResourceError(localErrorMapper(e))
        }
    }
    //endRegion



    override suspend fun updateOrInsertDocumentEntity(document: DocumentItem): Resource<Unit> =
        withContext(appCoroutineDispatchers.io) {
            // The whole mapped item is written. Any failure other than cancellation is returned as
            // a ResourceError.
            try {
                // The item's last page goes to lastOpenedPage through the mapper.
                documentEntityDao.upsertDocumentEntity(document.toDocumentEntity())
                ResourceSuccess(Unit)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                ResourceError(localErrorMapper(e))
            }
        }

    companion object {
        /**
         * This array drives both the query's placeholders and its arguments, so adding a type here
         * widens the MediaStore query with no other change.
         */
        val SUPPORTED_MIME_TYPES = arrayOf(
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/pdf",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/haansoftcell",
            "application/hancomcell",
            "application/vnd.hancom.hcell",
            "application/hcell",
            "application/haansofthwp",
            "application/haansofthwt",
            "application/hwp",
            "application/hwt",
            "application/hwpx",
            "application/x-hwp",
            "application/vnd.haansoft.hwp",
            "application/vnd.haansoft.hwt",
            "application/vnd.hancom.hwp",
            "application/vnd.hancom.hwt"
        )
    }
}
