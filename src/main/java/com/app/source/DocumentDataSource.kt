package com.app.source

import android.content.ContentResolver
import android.net.Uri
import com.app.result.Resource
import com.dortalor.global.data.domain.model.DocumentItem
import kotlinx.coroutines.flow.Flow
import java.io.File

/**
 * The local index of the device's documents: the MediaStore scan kept in step with the document
 * table, and the per-document flags (recent, favorite, last page, read to the end).
 */
interface DocumentDataSource {
    suspend fun syncDocumentList(contentResolver: ContentResolver, onResultError: (Throwable) -> Unit)

    fun fetchDocumentsAsFlow(contentResolver: ContentResolver): Flow<List<DocumentItem>>

    suspend fun getDocumentFromUri(contentResolver: ContentResolver, uri: Uri): Result<DocumentItem>

    suspend fun parseUriToFile(uri: Uri, nameAttach: String?, externalStorage: Boolean): Result<File?>

    suspend fun updateOpenRecently(documentId: Long, modifiedTime: Long)

    suspend fun removeDocumentListRecently(documentIds: List<DocumentItem>)

    suspend fun updateLastOpenedPage(documentId: Long, currentPageNumber: Int)

    suspend fun updateReadFinish(documentId: Long): Resource<Unit>

    suspend fun updateDocumentFavorite(document: DocumentItem, favorite: Boolean): Result<Boolean>

    suspend fun updateDocumentListFavorite(documents: List<DocumentItem>)

    suspend fun updateDocumentRecently(document: DocumentItem): Result<Unit>

    suspend fun deleteDocumentList(documents: List<DocumentItem>): List<DocumentItem>

    suspend fun renameDocument(document: DocumentItem): Result<String>

    suspend fun fetchCachedDataDocument(document: DocumentItem): Result<Unit>

    suspend fun updateOrInsertDocumentEntity(document: DocumentItem)
}
