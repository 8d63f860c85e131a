/*
 * One document's file metadata along with its reading state: favourite flag, last open time,
 * finished and locked flags, and last opened page.
 */
package com.dortalor.global.data.database.model

data class DocumentEntity(
    val id: Long = 0,
    val name: String,
    val path: String,
    val extension: String,
    val size: Long,
    val dateModified: Long,
    val isFavorite: Boolean = false,
    val openRecently: Long = 0L,
    val readFinish: Boolean = false,
    val isLocked: Boolean = false,
    val lastOpenedPage: Int = 0,

    val convertPath: String = "",
    val copyPath: String = ""
)
