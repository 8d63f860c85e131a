/*
 * Stores a document's page bookmarks by building a BookmarkDocument from its path and the given
 * page list, converting it to an entity and upserting it.
 */
package com.dortalor.global.data.datasource.local

import com.dortalor.global.data.domain.model.BookmarkDocument
import com.app.result.Resource
import com.dortalor.pdf.util.CommonUtils
import java.util.ArrayList

suspend fun BookmarkDataSourceImpl.renamePageBookmark(
    path: String, pageList: ArrayList<Any>
): Resource<Unit> {
    return suspendRunCatching(this@renamePageBookmark.errorMapper) {
        // The whole page list goes into a single entity.
        bookmarkDao.upsertBookmarkEntity(CommonUtils.toBookmarkEntity(BookmarkDocument(path, pageList)))
    }
}
