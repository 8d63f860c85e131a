/*
 * Saves a BookmarkDocument by converting it to a DAO entity and upserting it, with failures mapped
 * through the data source's errorMapper into a Resource.
 */
package com.dortalor.global.data.datasource.local

import com.dortalor.global.data.domain.model.BookmarkDocument
import com.app.result.Resource
import com.dortalor.pdf.util.CommonUtils

suspend fun BookmarkDataSourceImpl.insertBookmark(file: BookmarkDocument): Resource<Unit> {
    return suspendRunCatching(this@insertBookmark.errorMapper) {
        bookmarkDao.upsertBookmarkEntity(
            CommonUtils.toBookmarkEntity(
                file
            )
        )
    }
}
