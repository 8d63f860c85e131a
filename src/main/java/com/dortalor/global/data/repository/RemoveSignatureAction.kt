/*
 * Deletes one signature by delegating to the repository's toolPdfDataSource.
 */
package com.dortalor.global.data.repository

import com.dortalor.global.domain.model.Signature

internal class RemoveSignatureAction(
    private val repository: SignatureRepositoryImp,
    private val signature: Signature
) {
    suspend operator fun invoke() = repository.toolPdfDataSource.removeSignature(signature)
}
