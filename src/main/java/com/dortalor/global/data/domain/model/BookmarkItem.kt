/*
 * Parcelable value holding one bookmark's page number and its title.
 */
package com.dortalor.global.data.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookmarkItem(
    val page: Int, val title: String
) : Parcelable
