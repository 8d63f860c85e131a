/*
 * Toggles a document's favorite flag in the data source, storing the negation of the passed item's
 * isFavorite. On error it sends an ErrorToastEvent. On success it replaces the loaded document
 * with a toggled copy of the passed item and sends UpdateFavorite with the new value.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import com.app.action.ErrorToastEvent
import com.dortalor.pdf.reader.action.UpdateFavorite
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.dortalor.global.data.domain.model.DocumentItem

internal val PdfReaderViewModel.updateDocumentFavorite: suspend (document: DocumentItem) -> Unit
    get() = {
        val result =
            documentProvider.useCase.repository.dataSource.updateDocumentFavorite(it, !it.isFavorite)
        when (result) {
            is ResourceError -> {
                eventChannel.send(ErrorToastEvent)
            }

            is ResourceSuccess -> {
                val currentState = _uiState.value
                // When no document is loaded in the UI state, a successful update changes neither
                // the state nor sends any event.
                if (currentState.documentItem != null) {
                    _uiState.value =
                        _uiState.value.copy(documentItem = it.copy(isFavorite = !it.isFavorite))
                    eventChannel.send(UpdateFavorite(!it.isFavorite))
                }
                Unit
            }
        }
    }
