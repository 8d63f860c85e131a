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
import com.dortalor.global.data.mapper.toDocumentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import java.util.concurrent.CancellationException

class DocumentChangeDataSource(
    private val appCoroutineDispatchers: CoroutineDispatchers,
    private val documentEntityDao: DocumentEntityDao,
    private val localErrorMapper: LocalErrorMapper,
    private val context: Context
) : DocumentDataSource {

    override suspend fun syncDocumentList(
        contentResolver: ContentResolver,
        onResultError: (Throwable) -> Unit
    ) {
        withContext(appCoroutineDispatchers.io) {
            val syncDocuments = fetchDocumentsAsFlow(contentResolver)

            // Only database errors are caught and passed to onResultError; query or mapping
            // failures propagate out of collect.
            syncDocuments.collect { documents ->
                try {
                    // first() takes a single snapshot of the stored rows rather than staying
                    // subscribed.
                    insertDBIfNotExist(documents, documentEntityDao.getAllDocumentFlow().first())
                } catch (e: Throwable) {
                    onResultError(localErrorMapper.mapError(e))
                }
            }
        }
    }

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
        val documents = ArrayList<DocumentItem>()
        // Placeholders and arguments both come from SUPPORTED_MIME_TYPES, so their count and order
        // always match, e.g. 21 types give 21 "mime_type = ?" terms.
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
        // A single list is emitted per collection. It is empty when the query returns no cursor or
        // no rows.
        emit(documents)
    }.distinctUntilChanged().flowOn(appCoroutineDispatchers.io)

    private fun mapCursorToDocumentItem(cursor: Cursor): DocumentItem {
        // getColumnIndexOrThrow throws IllegalArgumentException if the projection column is absent
        // from the cursor.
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
        val name = toDisplayName(cursor.getString(nameColumn))
        val dateModified = cursor.getLong(dateColumn)
        // The on-disk length wins over the MediaStore SIZE column, which is used only when the
        // file does not exist.
        val size = File(data).run { if (exists()) length() else null } ?: cursor.getLong(sizeColumn)
        val mime = cursor.getString(mimeColumn)
        // Lock detection runs only for PDFs, and any read error counts as unlocked so that one bad
        // file does not abort the whole scan.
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
     * Reconciles the DB with one scan: insert unseen ids, update only when path or name changed,
     * then delete every stored row whose id was not kept below.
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
            // Entries whose file is missing on disk are skipped even though MediaStore lists them,
            // so any stored row for them is deleted below.
            val item = File(i.path).exists()
            if (item) {
                listDocumentIds.add(i.documentId)
                val dataCurrent = currentDocumentsMap[i.documentId]
                if (dataCurrent == null) {
                    listInsert.add(i.toDocumentEntity())
                } else {
                    // Changes to size, date or lock state alone do not cause an update.
                    if (i.path != dataCurrent.path || i.name != dataCurrent.name) {
                        listUpdate.add(i.toDocumentEntity())
                    }
                }
            }
        }

        if (listInsert.isNotEmpty()) {
            documentEntityDao.insertDocumentEntities(listInsert)
        }
        if (listUpdate.isNotEmpty()) {
            documentEntityDao.updateDocumentEntities(listUpdate)
        }
        // Runs against the snapshot taken before the inserts, so rows inserted just now are never
        // candidates for deletion.
        currentDocuments.forEach {
            if (!listDocumentIds.contains(it.id)) {
                documentEntityDao.deleteDocumentEntity(it)
            }
        }
    }

    // region fun offline
    override suspend fun getDocumentFromUri(contentResolver: ContentResolver, uri: Uri): Result<DocumentItem> =
        withContext(appCoroutineDispatchers.io) {
            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.MIME_TYPE
            )
            queryDocument(contentResolver, projection, uri) {
                // Unlike mapCursorToDocumentItem, these lookups return -1 instead of throwing when
                // the provider lacks a column.
                val dataColumn = it.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                val nameColumn = it.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
                val dateColumn = it.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
                val sizeColumn = it.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
                val mimeColumn = it.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
                val data = it.getString(dataColumn)
                val name = it.getString(nameColumn)
                val dateModified = it.getLong(dateColumn)
                val size = File(data).run { if (exists()) length() else null } ?: it.getLong(sizeColumn)
                val mime = it.getString(mimeColumn)
                val isLocked = try {
                    if (mime == "application/pdf") {
                        isPdfLocked(data)
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    false
                }
                // The id is fixed at 0 rather than read from _ID.
                DocumentItem(
                    documentId = 0L,
                    name = toDisplayName(name),
                    path = data,
                    mime = mime,
                    size = size,
                    dateModified = dateModified,
                    isLocked = isLocked
                )
            }
        }

    /**
     * A null cursor or zero rows becomes a NoSuchElementException inside the Result. Only the
     * first row is mapped, and mapRow exceptions are captured too.
     */
    private fun <T> queryDocument(
        contentResolver: ContentResolver,
        projection: Array<String>,
        uri: Uri,
        mapRow: (Cursor) -> T
    ): Result<T> {
        return kotlin.runCatching {
            contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) mapRow(cursor) else null
            } ?: throw NoSuchElementException()
        }
    }

    // region parse uri to file
    override suspend fun parseUriToFile(uri: Uri, nameAttach: String?, externalStorage: Boolean): Result<File?> =
        withContext(appCoroutineDispatchers.io) {
            val contentResolver = context.contentResolver
            kotlin.runCatching {
                copyUriToFile(
                    externalStorage = externalStorage,
                    fileName = nameAttach,
                    mimeType = contentResolver.getType(uri),
                    expectedSize = null,
                    contentResolver = contentResolver,
                    uri = uri
                )
            }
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
    private fun copyUriToFile(
        externalStorage: Boolean,
        fileName: String?,
        mimeType: String?,
        expectedSize: Long?,
        contentResolver: ContentResolver,
        uri: Uri
    ): File? {
        // Files go into "PDF-Reader" under Downloads or under cacheDir. mkdirs failing because the
        // directory already exists is harmless.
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

        // A null fileName yields a null result and nothing is copied.
        val file = fileName?.let { dirtyFileName ->
            var name = if (dirtyFileName.contains("/")) {
                // Keeps only the last path segment, e.g. "a/b/report.pdf" becomes "report.pdf".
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
            if (extension.isEmpty()) {
                // "report" with mime "application/pdf" becomes "report.pdf". With no known mapping
                // it becomes "report.".
                name += ".${MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: ""}"
            }

            // Return the existing file (if size matches) or otherwise create a new one
            File(directory, name).apply {
                // A missing file has length 0. With a null expectedSize, which parseUriToFile
                // always passes, an existing file is always deleted, so the content is always
                // copied again.
                if (expectedSize == null || length() != expectedSize) delete()
            }
        }

        if (file != null) {
            // Copies only when no regular file remains at the path, which after the delete above
            // is the normal case.
            if (!file.isFile) {
                val output = FileOutputStream(file)
                contentResolver.openInputStream(uri)?.let { input ->
                    output.use {
                        input.use {
                            // Copies in chunks of up to 8024 bytes, writing only the count each
                            // read returned.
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

        return file
    }

    // endregion
    // endregion

    // region fun recently opened
    override suspend fun updateOpenRecently(documentId: Long, modifiedTime: Long) = withContext(appCoroutineDispatchers.io) {
        documentEntityDao.updateOpenRecently(documentId, modifiedTime)
    }
    /**
     * Removing from recents resets the opened time to 0 and keeps the row.
     */
    override suspend fun removeDocumentListRecently(documentIds: List<DocumentItem>) = withContext(appCoroutineDispatchers.io) {
        documentIds.forEach {
            documentEntityDao.updateOpenRecently(it.documentId, 0L)
        }
    }
    override suspend fun updateLastOpenedPage(documentId: Long, currentPageNumber: Int) = withContext(appCoroutineDispatchers.io) {
        documentEntityDao.updateLastOpenedPage(documentId, currentPageNumber)
    }
    /**
     * Each update returns ResourceSuccess or a mapped ResourceError instead of throwing. Only
     * cancellation escapes.
     */
    override suspend fun updateReadFinish(documentId: Long) = try {
        documentEntityDao.updateReadFinish(
            id = documentId,
            isFinish = 1
        )
        ResourceSuccess(Unit)
    } catch (e: Throwable) {
        // Cancellation is rethrown so the calling coroutine still stops. Wrapping it in
        // ResourceError would let the caller carry on as if a database error had occurred.
        if(e is CancellationException){
            throw e
        }
        ResourceError(localErrorMapper(e))
    }
    // endregion

    // region fun favorite
    override suspend fun updateDocumentFavorite(document: DocumentItem, favorite: Boolean): Result<Boolean> = withContext(appCoroutineDispatchers.io) {
        // The same insert call writes both a found row and a newly mapped one.
        return@withContext try {
            val findData =
                documentEntityDao.getDocumentEntityById(document.documentId)?.apply {
                    this.isFavorite = favorite
                } ?: document.toDocumentEntity().apply {
                    this.isFavorite = favorite
                }
            documentEntityDao.insertDocumentEntity(findData)
            Result.success(findData.isFavorite)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    /**
     * Stored rows get their favorite flag cleared. Items not yet stored are inserted as mapped,
     * with no flag set here.
     */
    override suspend fun updateDocumentListFavorite(documents: List<DocumentItem>) = withContext(appCoroutineDispatchers.io) {
        documents.forEach { document ->
            val findData =
                documentEntityDao.getDocumentEntityById(document.documentId)?.apply { this.isFavorite = false }
                    ?: document.toDocumentEntity()
            documentEntityDao.insertDocumentEntity(findData)
        }
    }
    //endregion

    //region fun recently
    override suspend fun updateDocumentRecently(document: DocumentItem): Result<Unit> = withContext(appCoroutineDispatchers.io) {
        // The recent flag is written only after the cache write succeeded and only for items not
        // already recent. An exception in that step propagates instead of going into the returned
        // Result.
        val updateCache = fetchCachedDataDocument(document)
        return@withContext updateCache.onSuccess {
            if (document.isRecently.not()) {
                val findData =
                    documentEntityDao.getDocumentEntityById(document.documentId)?.apply { this.isRecent = true }
                        ?: document.toDocumentEntity()
                documentEntityDao.insertDocumentEntity(findData)
            }
        }
    }
    //endRegion



    //region fun file
    override suspend fun deleteDocumentList(documents: List<DocumentItem>) = withContext(appCoroutineDispatchers.io) {
        // Delete failures are ignored, and stored rows are left untouched.
        documents.onEach { document ->
            kotlin.runCatching {
                File(document.path).delete()
            }
        }
    }
    override suspend fun renameDocument(document: DocumentItem): Result<String> = withContext(appCoroutineDispatchers.io) {
        kotlin.runCatching {
            val oldFile = File(document.path)
            // document.name is taken as the new name in the same directory, e.g. path "/x/a.pdf"
            // with name "b.pdf" gives "/x/b.pdf".
            val oldPath = oldFile.parent.orEmpty()
            val newPath = "$oldPath${File.separator}${document.name}"
            val newFile = File(newPath)

            if (oldFile.renameTo(newFile).not()) {
                throw IOException("Cannot rename file")
            } else {
                // The DB is touched only after the rename succeeded. A failed rename becomes an
                // IOException in the Result.
                documentEntityDao.updateDocumentEntity(document.toDocumentEntity())
                newPath
            }
        }
    }
    override suspend fun fetchCachedDataDocument(document: DocumentItem): Result<Unit> = withContext(appCoroutineDispatchers.io) {
        kotlin.runCatching {
            // Page counters are set on the entity explicitly after mapping.
            documentEntityDao.insertDocumentEntity(document.toDocumentEntity()
                .apply {
                    currentPageNumber = document.currentPageNumber
                    totalPageNumber = document.totalPageNumber
                })
        }
    }
    //endRegion



    override suspend fun updateOrInsertDocumentEntity(document: DocumentItem) {
        withContext(appCoroutineDispatchers.io) {
            documentEntityDao.insertDocumentEntity(document.toDocumentEntity()
                .apply {
                    currentPageNumber = document.currentPageNumber
                    totalPageNumber = document.totalPageNumber
                })
        }
    }

    companion object {
        /**
         * These values also serve as the selection arguments in fetchDocumentsAsFlow.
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
