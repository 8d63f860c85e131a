package com.app.source

import android.content.ContentResolver
import android.net.Uri
import com.app.result.Resource
import com.dortalor.global.data.domain.model.DocumentItem
import kotlinx.coroutines.flow.Flow

/**
 * The local index of the device's documents: the MediaStore scan kept in step with the document
 * table, and the per-document flags (recent, favorite, last page, read to the end).
 */
interface DocumentDataSource {
    /**
     * onCompleted runs once the scan has been written to the table: with null, or with the mapped
     * error when the write failed.
     */
    suspend fun syncDocumentList(contentResolver: ContentResolver, onCompleted: (Throwable?) -> Unit)

    fun fetchDocumentsAsFlow(contentResolver: ContentResolver): Flow<List<DocumentItem>>

    /** The stored documents, emitted again on every change of the table. */
    fun getAllDocumentsFlow(): Flow<List<DocumentItem>>

    suspend fun getDocumentFromUri(contentResolver: ContentResolver, uri: Uri): Resource<DocumentItem?>

    suspend fun parseUriToFile(uri: Uri, copyFile: Boolean, mimeType: String?): Resource<DocumentItem>

    suspend fun updateOpenRecently(documentId: Long, modifiedTime: Long)

    suspend fun removeDocumentListRecently(documentIds: List<DocumentItem>)

    suspend fun updateLastOpenedPage(documentId: Long, currentPageNumber: Int): Resource<Unit>

    suspend fun updateReadFinish(documentId: Long): Resource<Unit>

    suspend fun updateDocumentFavorite(document: DocumentItem, favorite: Boolean): Resource<Boolean>

    suspend fun removeDocumentListFavorite(documents: List<DocumentItem>)

    suspend fun updateDocumentRecently(document: DocumentItem): Resource<Unit>

    suspend fun deleteDocumentList(documents: List<DocumentItem>): List<DocumentItem>

    suspend fun renameDocument(document: DocumentItem): Resource<Unit>

    suspend fun fetchCachedDataDocument(document: DocumentItem): Resource<DocumentItem>

    suspend fun updateOrInsertDocumentEntity(document: DocumentItem): Resource<Unit>
}
