package com.app.repository

import android.content.ContentResolver
import android.net.Uri
import com.app.result.Resource
import com.app.source.DocumentDataSource
import com.dortalor.global.data.domain.model.DocumentItem

/**
 * The documents as the screens change them, over the local index in dataSource. MarkerB, the name
 * the graph binds, extends it; com.ralrono.datasource.DocumentRemover implements it.
 */
interface DocumentRepository {
    val dataSource: DocumentDataSource

    suspend fun getDocumentFromUri(contentResolver: ContentResolver, uri: Uri): Resource<DocumentItem?>

    /** Stores the item's record as it stands (favorite and lock flags included). */
    suspend fun updateDocumentFavorite(document: DocumentItem): Resource<Unit>

    /** Flips the stored favorite flag of the item; the result is the new flag. */
    suspend fun updateFavorite(document: DocumentItem): Resource<Boolean>

    suspend fun updateReadFinish(documentId: Long): Resource<Unit>

    suspend fun renameDocument(document: DocumentItem): Resource<Unit>

    /** Brings the index in step with MediaStore again, after files were added or removed. */
    suspend fun removeDocuments(contentResolver: ContentResolver, onCompleted: (Throwable?) -> Unit)
}
