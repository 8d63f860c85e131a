package com.app.repository

import android.graphics.Bitmap
import com.app.result.Resource
import com.dortalor.global.domain.model.Signature
import kotlinx.coroutines.flow.Flow

/**
 * The saved signatures. MarkerC, the name the graph binds, extends it;
 * com.dortalor.global.data.repository.SignatureRepositoryImp implements it.
 */
interface SignatureRepository {
    /** Every stored signature, newest first, again each time the table changes. */
    fun getAllSignature(): Flow<Resource<List<Signature>>>

    suspend fun removeSignature(signature: Signature): Resource<Unit>

    suspend fun saveSignature(signature: Signature): Resource<Signature>

    /** Writes bitmap as a PNG named name in the app's signature folder; the file's path comes back. */
    suspend fun saveBitmapToImage(bitmap: Bitmap, name: String): Resource<String>
}
