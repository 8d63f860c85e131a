/*
 * Stores each document path's bookmark page list in the local database through the DAO. Every call
 * switches to the io dispatcher. Failures are caught with runCatching and returned as a
 * ResourceError holding the mapped error, so callers get a result object instead of an exception.
 */
package com.dortalor.global.data.datasource.local

import com.app.source.BookmarkDataSource
import com.app.concurrency.CoroutineDispatchers
import com.app.errors.LocalErrorMapper
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.dortalor.global.data.database.dao.BookmarkEntityDao
import com.dortalor.global.data.domain.model.BookmarkDocument
import com.dortalor.global.data.domain.model.BookmarkItem
import com.dortalor.global.data.mapper.toBookmarkDocument
import com.dortalor.global.data.mapper.toBookmarkEntity
import kotlinx.coroutines.withContext

/**
 * The data source holds no state of its own; every read and write goes straight to the DAO.
 */
internal class BookmarkDataSourceImpl(
    private val appCoroutineDispatchers: CoroutineDispatchers,
    private val bookmarkEntityDao: BookmarkEntityDao,
    private val localErrorMapper: LocalErrorMapper,
) : BookmarkDataSource {

    /**
     * Goes through the upsert, so a matching existing row gets the new page list rather than
     * causing a failure.
     */
    override suspend fun insertBookmark(document: BookmarkDocument) =
        withContext(appCoroutineDispatchers.io) {
            // Any failure during entity mapping or the DAO call ends up in onFailure and is turned
            // into a ResourceError.
            runCatching {
                bookmarkEntityDao.upsertBookmarkEntity(document.toBookmarkEntity())
            }.fold(
                onFailure = { exception ->
                    ResourceError(localErrorMapper(exception))
                },
                onSuccess = {
                    ResourceSuccess(Unit)
                },
            )
        }

    /**
     * When no row exists for the path, the DAO returns null. That null is wrapped as
     * ResourceSuccess(null), so a missing bookmark is a success, not an error.
     */
    override suspend fun getBookmarkByPath(path: String) = withContext(appCoroutineDispatchers.io) {
        runCatching {
            bookmarkEntityDao.getBookmarkByPath(
                path = path,
            )?.toBookmarkDocument()
        }.fold(
            onFailure = { exception ->
                ResourceError(localErrorMapper(exception))
            },
            onSuccess = {
                ResourceSuccess(it)
            }
        )
    }

    /**
     * Deletes by path, which clears every bookmark stored for that document at once.
     */
    override suspend fun removeAllBookmark(path: String) = withContext(appCoroutineDispatchers.io) {
        runCatching {
            bookmarkEntityDao.removeAllBookmark(
                path = path,
            )
        }.fold(
            onFailure = { exception ->
                ResourceError(localErrorMapper(exception))
            },
            onSuccess = {
                ResourceSuccess(Unit)
            }
        )
    }

    /**
     * The given list replaces whatever pages were stored for the path. Pages left out of the list
     * are gone after the write.
     */
    override suspend fun renamePageBookmark(
        path: String,
        bookmarks: List<BookmarkItem>
    ) = withContext(appCoroutineDispatchers.io) {
        runCatching {
            // Builds a full document from path and the page list and upserts it, not a
            // single-page edit.
            bookmarkEntityDao.upsertBookmarkEntity(BookmarkDocument(path, bookmarks).toBookmarkEntity())
        }.fold(
            onFailure = { exception ->
                ResourceError(localErrorMapper(exception))
            },
            onSuccess = {
                ResourceSuccess(Unit)
            }
        )
    }


}
