/*
 * Inserts the signature through the DAO and returns the same signature as the successful result.
 * Errors are mapped through localErrorMapper.
 */
package com.dortalor.global.data.datasource.local

import com.app.result.convertError
import com.app.result.resourceCatching
import com.dortalor.global.domain.model.Signature

suspend fun ToolPdfDataSourceImpl.saveSignature(signature: Signature) = resourceCatching {
    signatureEntityDao.insertDocumentEntity(signature.toSignatureEntity())
    signature
}.convertError(localErrorMapper)
