/*
 * Bookmarks for one document, keyed by its path, as (page, text) pairs.
 */
package com.dortalor.global.data.database.model

data class BookmarkEntity(
    val id: Long = 0,
    val documentPath: String = "",
    val listPageBookmark: List<Pair<Int, String>> = listOf()
)
