package com.app.repository

import com.app.result.Resource
import com.dortalor.global.data.domain.model.BookmarkDocument
import com.dortalor.global.data.domain.model.BookmarkItem

/**
 * The reader's page bookmarks. MarkerA, the name the graph binds, extends it;
 * com.ralrono.datasource.FileDataRepository implements it.
 */
interface BookmarkRepository {
    suspend fun queryBookmark(path: String): Resource<BookmarkDocument?>

    suspend fun insertBookmarks(document: BookmarkDocument): Resource<Unit>

    suspend fun renameBookmark(path: String, bookmarks: List<BookmarkItem>): Resource<Unit>

    suspend fun removeAllBookmarksByFile(path: String): Resource<Unit>
}
