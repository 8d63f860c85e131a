/*
 * Asks the DAO to remove the bookmarks for a document path and returns the outcome as a Resource.
 */
package com.dortalor.global.data.datasource.local

import com.app.result.Resource

suspend fun BookmarkDataSourceImpl.removeAllBookmark(path: String): Resource<Unit> {
    return suspendRunCatching(this@removeAllBookmark.errorMapper) {
        bookmarkDao.removeAllBookmark(path)
    }
}
