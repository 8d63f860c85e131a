/*
 * Clears the recent mark on a list of documents by writing them back with a recent time of zero in
 * one DAO update. Failures become a ResourceError through the data source's mapper, and
 * cancellation is rethrown.
 */
package com.dortalor.global.data.datasource.local

import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.data.mapper.DocumentMapper
import com.app.result.Resource
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import java.util.concurrent.CancellationException

internal suspend fun removeDocumentListRecently(
    dataSource: DocumentChangeDataSource,
    documentList: List<DocumentItem>,
): Resource<Unit> =
    try {
        // A recentTime of 0 is what removes each item from the recent list. All other fields come
        // from the item as given.
        val entities =
            documentList.map { item ->
                DocumentMapper.toDocumentEntity(item, recentTime = 0L)
            }
        // An empty list still reaches the DAO, with an empty entity list.
        dataSource.documentEntityDao.updateDocumentEntities(entities)
        ResourceSuccess(Unit)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        ResourceError(dataSource.localErrorMapper(e))
    }
