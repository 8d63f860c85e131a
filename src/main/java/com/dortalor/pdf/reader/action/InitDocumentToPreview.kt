/*
 * Stores the item in the UI state before sending PreviewToConvert, so a collector reading the
 * state on that event sees this item.
 */
package com.dortalor.pdf.reader.action

import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.reader.action.PreviewToConvert

internal suspend fun PdfReaderViewModel.initDocumentToPreview(item: DocumentItem) {
    _uiState.value = _uiState.value.copy(documentItem = item)
    eventChannel.send(PreviewToConvert(item))
}
