/*
 * Stores saved signatures: insertDocumentEntity inserts one and returns its row id, all are
 * observable as a Flow, and one can be deleted.
 */
package com.dortalor.global.data.database.dao

import com.dortalor.global.data.database.model.SignatureEntity
import kotlinx.coroutines.flow.Flow

interface SignatureEntityDao {

    suspend fun insertDocumentEntity(signatureEntity: SignatureEntity): Long

    fun getAllSignatureEntity(): Flow<List<SignatureEntity>>

    suspend fun deleteSignature(signature: SignatureEntity)
}
