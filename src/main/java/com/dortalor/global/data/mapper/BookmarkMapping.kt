package com.dortalor.global.data.mapper

import com.dortalor.global.data.database.model.BookmarkEntity
import com.dortalor.global.data.domain.model.BookmarkDocument
import com.dortalor.global.data.domain.model.BookmarkItem

/** Each page becomes a (page number, title) pair; the row id is left for the database. */
fun BookmarkDocument.toBookmarkEntity(): BookmarkEntity =
    BookmarkEntity(documentPath = path, listPageBookmark = pageList.map { it.page to it.title })

/** Reverse of toBookmarkEntity. */
fun BookmarkEntity.toBookmarkDocument(): BookmarkDocument =
    BookmarkDocument(documentPath, listPageBookmark.map { (page, title) -> BookmarkItem(page, title) })
