package com.dortalor.global.data.datasource.local

import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.data.mapper.toDocumentEntity
import java.util.concurrent.CancellationException

/**
 * The entity is rebuilt from item, so whatever item holds is what the update writes.
 */
internal suspend fun DocumentChangeDataSource.renameDocumentResult(item: DocumentItem): com.ralrono.d9.c<Unit> {
    return try {
        val entity = item.toDocumentEntity()
        entityDao.updateDocumentEntity(entity)
        com.ralrono.d9.b(Unit)
    } catch (throwable: Throwable) {
        // Cancellation is rethrown rather than wrapped, so the calling coroutine still stops.
        if (throwable is CancellationException) {
            throw throwable
        } else {
            com.ralrono.d9.a(errorMapper.invoke(throwable))
        }
    }
}
