/*
 * Renames a document by reaching the provider repository's data source through two casts and
 * calling its renameDocument with the item.
 */
package com.dortalor.pdf.reader.action

import com.dortalor.global.data.datasource.local.DocumentChangeDataSource
import com.dortalor.global.data.domain.model.DocumentItem
import com.ralrono.datasource.DocumentRemover

internal suspend fun PdfReaderViewModel.renameDocument(item: DocumentItem) {
    val remover = documentProvider.repository as DocumentRemover
    (remover.documentDataSource as DocumentChangeDataSource).renameDocument(item)
}
