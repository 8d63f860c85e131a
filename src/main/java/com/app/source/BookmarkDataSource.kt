package com.app.source

import com.app.result.Resource
import com.dortalor.global.data.domain.model.BookmarkDocument
import com.dortalor.global.data.domain.model.BookmarkItem

/**
 * The bookmarked pages of each document, one stored row per document path.
 */
interface BookmarkDataSource {
    /** Stores the document's whole page list, replacing the one stored for its path. */
    suspend fun insertBookmark(document: BookmarkDocument): Resource<Unit>

    /** The bookmarks stored for path, or null when there are none. */
    suspend fun getBookmarkByPath(path: String): Resource<BookmarkDocument?>

    suspend fun removeAllBookmark(path: String): Resource<Unit>

    suspend fun renamePageBookmark(path: String, bookmarks: List<BookmarkItem>): Resource<Unit>
}
