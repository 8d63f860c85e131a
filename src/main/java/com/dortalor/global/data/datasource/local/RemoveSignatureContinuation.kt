/*
 * Deletes the signature's preview file if it exists, then deletes its database row through the
 * DAO. Errors are mapped through localErrorMapper.
 */
package com.dortalor.global.data.datasource.local

import com.app.result.convertError
import com.app.result.resourceCatching
import com.dortalor.global.domain.model.Signature
import java.io.File

suspend fun ToolPdfDataSourceImpl.removeSignature(signature: Signature) = resourceCatching {
    val file = File(signature.previewPath)
    if (file.exists()) {
        file.delete()
    }
    signatureEntityDao.deleteSignature(signature.toSignatureEntity())
}.convertError(localErrorMapper)
