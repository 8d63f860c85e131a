package com.dortalor.pdf.pagepreview

import com.dortalor.global.domain.model.PdfPreviewItem

/**
 * State of the PDF-to-image page selection: the page shown in preview and the selected page
 * indexes (zero-based).
 */
data class PageSelectionUiState(
    @JvmField val isLoading: Boolean = false,
    @JvmField val previewItem: PdfPreviewItem? = null,
    @JvmField val selectedPositions: List<Int> = emptyList(),
)
