package com.dortalor.pdf.reader.utils

import com.dortalor.global.data.domain.model.DocumentItem

/**
 * Delegates directly; the result is whatever deleteDocumentList returns.
 */
internal suspend fun deleteDocumentAction(
    documentActions: DocumentActionUtils,
    items: ArrayList<DocumentItem>
) = documentActions.documentProvider.deleteDocumentList(items)
