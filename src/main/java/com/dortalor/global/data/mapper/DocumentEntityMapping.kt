package com.dortalor.global.data.mapper

import com.dortalor.global.data.database.model.DocumentEntity
import com.dortalor.global.data.domain.model.DocumentItem

/**
 * The stored row for this document; a non-null isFavorite or openRecently replaces the item's own
 * value (DocumentMapper.toDocumentEntity).
 */
fun DocumentItem.toDocumentEntity(isFavorite: Boolean? = null, openRecently: Long? = null): DocumentEntity =
    DocumentMapper.toDocumentEntity(this, isFavorite, openRecently, 0)
