package com.dortalor.global.data.datasource.local

import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.data.mapper.toDocumentEntity
import java.util.concurrent.CancellationException

/**
 * Cập nhật 1 tài liệu về favorite hay not favorite.
 *
 * @param item tài liệu cần cập nhật
 * @param isFavorite tài liệu sẽ favorite hay not favorite
 */
internal suspend fun DocumentChangeDataSource.updateDocumentFavoriteResult(item: DocumentItem, isFavorite: Boolean): com.ralrono.d9.c<Unit> {
    return try {
        // isFavorite is passed to the mapper, so the flag comes from this argument, not from item.
        val entity = item.toDocumentEntity(isFavorite)
        entityDao.updateDocumentEntity(entity)
        com.ralrono.d9.b(Unit)
    } catch (throwable: Throwable) {
        // Cancellation is rethrown so the coroutine stops; any other failure goes through
        // errorMapper.
        if (throwable is CancellationException) {
            throw throwable
        } else {
            com.ralrono.d9.a(errorMapper.invoke(throwable))
        }
    }
}
