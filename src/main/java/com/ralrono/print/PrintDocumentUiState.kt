package com.ralrono.print

import com.dortalor.global.data.domain.model.DocumentItem

/** State of the print tool's document list. */
data class PrintDocumentUiState(
    @JvmField val isLoading: Boolean,
    @JvmField val searchMode: Boolean,
    @JvmField val listItem: List<DocumentItem>,
    @JvmField val isInSelectAll: Boolean,
)
