package com.dortalor.pdf.reader.utils

import com.dortalor.global.data.domain.model.DocumentItem
import kotlinx.coroutines.runBlocking

/**
 * Delegates directly; the result is whatever deleteDocumentList returns.
 */
internal suspend fun deleteDocumentAction(
    documentActions: DocumentActionUtils,
    items: ArrayList<DocumentItem>
) = documentActions.documentProvider.deleteDocumentList(items)

/**
 * Blocks the calling thread until the provider has removed the items.
 */
internal fun deleteDocumentBlocking(
    documentActions: DocumentActionUtils,
    items: ArrayList<DocumentItem>
) = runBlocking { deleteDocumentAction(documentActions, items) }
