/*
 * Marks a document as read to the end by passing its documentId to the data source and discards
 * the call's result.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import com.dortalor.global.data.domain.model.DocumentItem

internal val PdfReaderViewModel.updateFileReadFinish: suspend (document: DocumentItem) -> Unit
    get() = {
        val id = it.documentId
        documentProvider.useCase.repository.dataSource.updateReadFinish(id)
    }
