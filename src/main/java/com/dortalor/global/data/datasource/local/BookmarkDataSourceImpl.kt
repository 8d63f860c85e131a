package com.dortalor.global.data.datasource.local

import com.common.datasource.BookmarkDataSource
import com.app.concurrency.CoroutineDispatchers
import com.app.errors.LocalErrorMapper
import com.common.resource.ResourceError
import com.common.resource.ResourceSuccess
import com.dortalor.global.data.database.dao.BookmarkEntityDao
import com.dortalor.global.data.database.model.BookmarkEntity
import com.dortalor.global.data.domain.model.BookmarkDocument
import kotlinx.coroutines.withContext

/**
 * Every operation runs on the IO dispatcher and reports failure as ResourceError through
 * runCatching rather than throwing.
 */
internal class BookmarkDataSourceImpl(
    private val appCoroutineDispatchers: CoroutineDispatchers,
    private val bookmarkEntityDao: BookmarkEntityDao,
    private val localErrorMapper: LocalErrorMapper,
) : BookmarkDataSource {

    override suspend fun insertBookmark(document: BookmarkDocument) =
        withContext(appCoroutineDispatchers.io()) {
            runCatching {
                bookmarkEntityDao.insert(BookmarkEntity(
                    id = 0,
                    path = document.path,
                    page = document.page,
                    content = document.content,
                    thumbnail = document.thumbnail,
                ))
            }.fold(
                onFailure = { exception ->
                    ResourceError(localErrorMapper(exception))
                },
                onSuccess = {
                    ResourceSuccess(Unit)
                },
            )
        }

    override suspend fun getBookmarkByPath(path: String) = withContext(appCoroutineDispatchers.io()) {
        runCatching {
            // A null result from the DAO becomes an empty list, so a path without bookmarks still
            // yields ResourceSuccess with a list, never null.
            bookmarkEntityDao.findBookmarksByPath(
                path = path,
            )?.map { it.toBookmarkDocument() } ?: emptyList()
        }.fold(
            onFailure = { exception ->
                ResourceError(localErrorMapper(exception))
            },
            onSuccess = {
                ResourceSuccess(it)
            }
        )
    }

    override suspend fun removeAllBookmark(path: String) = withContext(appCoroutineDispatchers.io()) {
        runCatching {
            // Whatever the DAO returns is ignored. Success only means no exception was thrown.
            bookmarkEntityDao.deleteByFilePath(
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

    override suspend fun renamePageBookmark(
        path: String,
        bookmarks: ArrayList<BookmarkDocument>
    ) = withContext(appCoroutineDispatchers.io()) {
        runCatching {
            // The list is passed as given. No filtering or check that each bookmark belongs to
            // path happens here.
            bookmarkEntityDao.updateBookmarks(
                path = path,
                bookmarks = bookmarks,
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


}
