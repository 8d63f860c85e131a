/*
 * Converts the DocumentItem to an entity and writes it with documentEntityDao's update, returning
 * ResourceSuccess(Unit) if the write returns, or a ResourceError built by localErrorMapper if it
 * throws.
 */
package com.dortalor.global.data.datasource.local

import com.dortalor.global.data.domain.model.DocumentItem
import com.app.result.Resource
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.dortalor.global.data.mapper.toDocumentEntity
import java.util.concurrent.CancellationException

internal suspend fun DocumentChangeDataSource.renameDocumentResult(item: DocumentItem): Resource<Unit> {
    return try {
        val entity = item.toDocumentEntity()
        documentEntityDao.updateDocumentEntity(entity)
        ResourceSuccess(Unit)
    } catch (throwable: Throwable) {
        // Cancellation is rethrown so that a cancelled coroutine stops instead of being reported
        // as an error result.
        if (throwable is CancellationException) {
            throw throwable
        } else {
            ResourceError(localErrorMapper.invoke(throwable))
        }
    }
}
