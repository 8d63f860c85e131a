/*
 * Implements MarkerB by forwarding each call to the DocumentDataSource passed in. The only logic
 * added is in updateFavorite, which inverts the item's current favourite flag before passing it
 * on.
 */
package com.ralrono.datasource

import android.content.ContentResolver
import android.net.Uri
import com.app.result.Resource
import com.app.source.DocumentDataSource
import com.dortalor.global.data.domain.model.DocumentItem
import com.ralrono.markers.MarkerB

class DocumentRemover(
    val documentDataSource: DocumentDataSource,
) : MarkerB {

    /**
     * Exposes the same instance given to the constructor.
     */
    override val dataSource: DocumentDataSource
        get() = documentDataSource

    override suspend fun getDocumentFromUri(contentResolver: ContentResolver, uri: Uri): Resource<DocumentItem?> =
        documentDataSource.getDocumentFromUri(contentResolver, uri)

    /**
     * Forwards to updateOrInsertDocumentEntity, not to the data source's updateDocumentFavorite,
     * and passes the item unchanged.
     */
    override suspend fun updateDocumentFavorite(document: DocumentItem): Resource<Unit> =
        documentDataSource.updateOrInsertDocumentEntity(document)

    /**
     * Sends the negation of the item's isFavorite, so each call stores the opposite of the flag on
     * the item as given.
     */
    override suspend fun updateFavorite(document: DocumentItem): Resource<Boolean> =
        documentDataSource.updateDocumentFavorite(document, !document.isFavorite)

    override suspend fun updateReadFinish(documentId: Long): Resource<Unit> =
        documentDataSource.updateReadFinish(documentId)

    override suspend fun renameDocument(document: DocumentItem): Resource<Unit> =
        documentDataSource.renameDocument(document)

    /**
     * Delegates to syncDocumentList, which drops the rows of files that are gone and adds new ones.
     */
    override suspend fun removeDocuments(
        contentResolver: ContentResolver,
        onCompleted: (Throwable?) -> Unit,
    ) {
        documentDataSource.syncDocumentList(contentResolver, onCompleted)
    }
}
