/*
 * Looks up the cached version of a document through the repository's data source and stores it in
 * the UI state, keeping the passed item if the lookup returns an error.
 */
package com.dortalor.pdf.reader.action

import com.dortalor.global.data.datasource.local.DocumentChangeDataSource
import com.dortalor.global.data.domain.model.DocumentItem
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.ralrono.datasource.DocumentRemover

internal suspend fun PdfReaderViewModel.fetchDataDocumentByUri(item: DocumentItem) {
    val remover = documentRepository as DocumentRemover
    val result = (remover.documentDataSource as DocumentChangeDataSource).fetchCachedDataDocument(item)
    // Both branches replace only documentItem in the state.
    when (result) {
        is ResourceSuccess -> _uiState.value =
            _uiState.value.copy(documentItem = result.data) // Update UI with the fetched document
        is ResourceError -> _uiState.value =
            _uiState.value.copy(documentItem = item) // Fall back to the given document
    }
}
