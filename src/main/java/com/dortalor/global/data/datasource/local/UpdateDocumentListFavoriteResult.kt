/*
 * Converts every item to an entity and writes them in one updateDocumentEntities call, returning
 * com.ralrono.d9.b(Unit) or com.ralrono.d9.a of the mapped error. Cancellation is rethrown.
 */
package com.dortalor.global.data.datasource.local

import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.data.mapper.toDocumentEntity
import java.util.concurrent.CancellationException

internal suspend fun DocumentChangeDataSource.updateDocumentListFavoriteResult(items: List<DocumentItem>): com.ralrono.d9.c<Unit> =
    try {
        val entities = items.map {
            // Every item gets false, in the slot where the single-item favorite update passes
            // isFavorite, so the whole batch is written with that one value.
            it.toDocumentEntity(false)
        }
        entityDao.updateDocumentEntities(entities)
        com.ralrono.d9.b(Unit)
    } catch (throwable: Throwable) {
        if (throwable is CancellationException) {
            throw throwable
        } else {
            com.ralrono.d9.a(errorMapper.invoke(throwable))
        }
    }
