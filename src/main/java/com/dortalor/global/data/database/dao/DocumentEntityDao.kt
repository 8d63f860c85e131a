/*
 * Data access contract for stored documents. It offers one-shot suspend reads by id, path or name,
 * batch and single insert, update and delete, and targeted updates of the last page, recent-open
 * value and finish flag. It also has Flow queries that emit document lists, and a default upsert
 * built from insert and update.
 */
package com.dortalor.global.data.database.dao

import com.dortalor.global.data.database.model.DocumentEntity
import kotlinx.coroutines.flow.Flow

interface DocumentEntityDao {

    suspend fun getAllDocumentEntities(): List<DocumentEntity>

    fun getAllFavoriteDocuments(): Flow<List<DocumentEntity>>

    suspend fun getDocumentEntityById(id: Long): DocumentEntity?

    suspend fun getDocumentEntityByPath(path: String): DocumentEntity?

    suspend fun getDocumentEntityByName(name: String): DocumentEntity?

    suspend fun insertDocumentEntities(documentEntities: List<DocumentEntity>)

    suspend fun updateDocumentEntities(documentEntity: List<DocumentEntity>)

    suspend fun deleteDocumentEntities(documentEntities: List<DocumentEntity>)

    suspend fun deleteDocumentEntity(documentEntity: DocumentEntity)

    suspend fun insertDocumentEntity(documentEntity: DocumentEntity): Long

    suspend fun updateDocumentEntity(documentEntity: DocumentEntity)

    suspend fun updateLastOpenedPage(id: Long, page: Int)

    suspend fun updateOpenRecently(id: Long, openRecently: Long)

    /**
     * The finish flag is passed as an Int rather than a Boolean.
     */
    suspend fun updateReadFinish(id: Long, isFinish: Int)

    fun getLastRecentDocuments(): Flow<List<DocumentEntity>>

    fun getAllRecentDocuments(): Flow<List<DocumentEntity>>

    fun getAllDocumentFlow(): Flow<List<DocumentEntity>>

    /**
     * The update runs only when the insert returns -1, which is what Room returns for a row
     * skipped under an IGNORE conflict strategy. Any other returned id means the insert succeeded.
     */
    suspend fun upsertDocumentEntity(documentEntity: DocumentEntity) {
        insertDocumentEntity(documentEntity).also { id ->
            // -1 means the row was not inserted, so update it instead
            if (id == -1L) {
                updateDocumentEntity(documentEntity)
            }
        }
    }
}
