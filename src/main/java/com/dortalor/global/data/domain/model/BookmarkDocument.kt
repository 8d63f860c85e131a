/*
 * Parcelable value pairing a file path with the list of pages bookmarked in it.
 */
package com.dortalor.global.data.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookmarkDocument(
    val path: String,
    val pageList: List<BookmarkItem>
) : Parcelable
