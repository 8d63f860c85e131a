/*
 * Bookmark storage keyed by document path, with a default upsert built from a lookup by path
 * followed by an update or an insert.
 */
package com.dortalor.global.data.database.dao

import com.dortalor.global.data.database.model.BookmarkEntity

interface BookmarkEntityDao {

    suspend fun insertBookmark(bookmarkEntity: BookmarkEntity): Long

    suspend fun updateBookmark(bookmarkEntity: BookmarkEntity)

    suspend fun getBookmarkByPath(path: String): BookmarkEntity?

    fun removeAllBookmark(path: String)

    /**
     * If a row already exists for documentPath, only its listPageBookmark is replaced and the
     * stored row's other fields are kept. Otherwise the whole given entity is inserted.
     */
    suspend fun upsertBookmarkEntity(bookmarkEntity: BookmarkEntity) {
        val current = getBookmarkByPath(bookmarkEntity.documentPath)
        if (current != null) {
            val updateEntity = current.copy(
                listPageBookmark = bookmarkEntity.listPageBookmark
            )
            updateBookmark(updateEntity)
        } else {
            insertBookmark(bookmarkEntity)
        }
    }
}
