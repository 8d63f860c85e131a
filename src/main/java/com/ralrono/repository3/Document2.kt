package com.ralrono.repository3

import android.content.ContentResolver
import android.net.Uri
import com.app.repository.DocumentRepository
import com.app.result.Resource
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.app.source.DocumentDataSource
import com.dortalor.global.data.domain.model.DocumentItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The document provider the screens read the device's documents through: the stored index as
 * flows, lookups by URI, imports from other apps, and the per-document updates.
 */
class Document2(val useCase: RepositoryHolder) {

    val repository: DocumentRepository
        get() = useCase.repository

    val dataSource: DocumentDataSource
        get() = useCase.repository.dataSource

    /**
     * Every stored document, emitted again whenever the index changes; the index is filled by
     * syncDocumentList from contentResolver's MediaStore.
     */
    fun fetchDocuments(contentResolver: ContentResolver): Flow<List<DocumentItem>> =
        dataSource.getAllDocumentsFlow()

    fun getAllDocumentsFlow(contentResolver: ContentResolver): Flow<Resource<List<DocumentItem>>> =
        fetchDocuments(contentResolver).map { ResourceSuccess(it) }

    /** The documents opened before, the latest first. */
    fun getRecentDocumentFlow(contentResolver: ContentResolver): Flow<Resource<List<DocumentItem>>> =
        fetchDocuments(contentResolver).map { documents ->
            ResourceSuccess(documents.filter { it.openRecently > 0L }.sortedByDescending { it.openRecently })
        }

    suspend fun getDocumentFromUri(contentResolver: ContentResolver, uri: Uri): Resource<DocumentItem?> =
        repository.getDocumentFromUri(contentResolver, uri)

    /**
     * Copies what another app shares at uri into a local file and describes it; copyFile puts the
     * copy under Downloads instead of the cache. A copy that can't be made is null.
     */
    suspend fun importDocument(uri: Uri, mimeType: String?, copyFile: Boolean): Resource<DocumentItem?> =
        when (val result = dataSource.parseUriToFile(uri, copyFile, mimeType)) {
            is ResourceSuccess -> ResourceSuccess(result.data.takeIf { it != DocumentItem.EMPTY })
            is ResourceError -> result
        }

    suspend fun updateDocumentRecently(document: DocumentItem): Resource<Unit> =
        dataSource.updateDocumentRecently(document)

    suspend fun updateLastPageOpened(documentId: Long, page: Int): Resource<Unit> =
        dataSource.updateLastOpenedPage(documentId, page)

    suspend fun deleteDocumentList(documents: List<DocumentItem>): List<DocumentItem> =
        dataSource.deleteDocumentList(documents)
}
