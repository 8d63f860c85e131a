package com.ralrono.preview

import com.dortalor.global.domain.model.PdfPreviewItem

/** State of the page preview: the page shown, whether it is selected and whether to render it. */
data class PagePreviewUiState(
    @JvmField val isLoading: Boolean,
    @JvmField val previewItem: PdfPreviewItem?,
    @JvmField val selectedPosition: Int,
    @JvmField val isSelected: Boolean,
    @JvmField val shouldRenderBitmap: Boolean,
)
