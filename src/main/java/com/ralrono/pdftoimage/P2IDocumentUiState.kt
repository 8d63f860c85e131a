package com.ralrono.pdftoimage

import com.dortalor.global.data.domain.model.DocumentItem

/** State of the PDF-to-image document list. The argument order is list, isLoading, searchMode. */
data class P2IDocumentUiState(
    @JvmField val listItem: List<DocumentItem> = emptyList(),
    @JvmField val isLoading: Boolean = false,
    @JvmField val searchMode: Boolean = false,
)
