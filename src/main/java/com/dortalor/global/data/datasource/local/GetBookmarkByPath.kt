/*
 * Fetches the bookmark record stored for a document path and converts it to a BookmarkDocument,
 * with the outcome wrapped in a Resource.
 */
package com.dortalor.global.data.datasource.local

import com.dortalor.global.data.domain.model.BookmarkDocument
import com.app.result.Resource
import com.dortalor.pdf.util.CommonUtils

suspend fun BookmarkDataSourceImpl.getBookmarkByPath(path: String): Resource<BookmarkDocument?> {
    return suspendRunCatching(this@getBookmarkByPath.errorMapper) {
        // A missing record gives a null result instead of an error.
        bookmarkDao.getBookmarkByPath(path)?.let {
            CommonUtils.toBookmarkDocument(it)
        }
    }
}
