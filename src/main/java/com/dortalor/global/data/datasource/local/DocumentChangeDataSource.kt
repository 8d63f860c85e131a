package com.dortalor.global.data.datasource.local

import com.app.errors.LocalErrorMapper
import com.common.resource.ResourceError
import com.common.resource.ResourceSuccess
import com.dortalor.global.data.database.dao.DocumentEntityDao
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.data.mapper.DocumentMapper
import java.util.concurrent.CancellationException

class DocumentChangeDataSource(
    private val documentEntityDao: DocumentEntityDao,
    private val localErrorMapper: LocalErrorMapper,
) {
    /**
     * Each update returns ResourceSuccess or a mapped ResourceError instead of throwing. Only
     * cancellation escapes.
     */
    suspend fun updateReadFinish(documentId: Long) = try {
        documentEntityDao.updateReadFinish(
            id = documentId,
            readFinishCondition = 1
        )
        ResourceSuccess(Unit)
    } catch (e: Throwable) {
        // Cancellation is rethrown so the calling coroutine still stops. Wrapping it in
        // ResourceError would let the caller carry on as if a database error had occurred.
        if(e is CancellationException){
            throw e
        }
        ResourceError(localErrorMapper(e))
    }

    suspend fun updateOpenRecently(documentId: Long, timestamp: Long) = try {
        documentEntityDao.updateOpenRecently(
            id = documentId,
            definedAt = timestamp
        )
        ResourceSuccess(Unit)
    } catch (e: Throwable) {
        if(e is CancellationException){
            throw e
        }
        ResourceError(localErrorMapper(e))
    }

    suspend fun updateLastOpenedPage(documentId: Long, page: Int) = try {
        documentEntityDao.updateLastOpenedPage(
            id = documentId,
            lastOpenedPage = page,
        )
        ResourceSuccess(Unit)
    } catch (e: Throwable) {
        if(e is CancellationException){
            throw e
        }
        ResourceError(localErrorMapper(e))
    }

    // Failures are mapped but not reported to the caller.
    suspend fun updateOrInsertDocumentEntity(item: DocumentItem){
        try {
            val document =
                item.let {
                    DocumentMapper.toDocumentEntity(
                        it
                    )
                }
            documentEntityDao.upsertDocumentEntity(
                document
            )
        }catch (e: Throwable){
            if(e is CancellationException){
                throw e
            }
            localErrorMapper(e)
        }

    }

    suspend fun updateDocumentRecently(item: DocumentItem) = try {
        // The open time is stored in whole seconds, not milliseconds, so 5_999 ms becomes 5.
        val timeNow = System.currentTimeMillis() / 1000L
        val document =
            DocumentMapper.toDocumentEntity(
                item,
                documentOpenTime = timeNow
            )
        // Uses update rather than upsert, unlike updateOrInsertDocumentEntity. The open time is
        // replaced by the current seconds value.
        documentEntityDao.updateDocumentEntity(
            document
        )
        ResourceSuccess(Unit)
    } catch (ex: Throwable) {
        if (ex is CancellationException) {
            throw ex
        }
        ResourceError(localErrorMapper(ex))
    }


}
