package com.app.splitpdf

import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.domain.model.PdfPreviewItem

/**
 * Snapshot of the split screen; a change builds a new instance through copy. listPageSelected
 * holds zero-based page indexes.
 */
data class SplitPdfUiState(
    @JvmField val isLoading: Boolean,
    @JvmField val searchMode: Boolean,
    @JvmField val listPageSelected: List<Int>,
    @JvmField val filePdfSelected: DocumentItem?,
    @JvmField val totalPage: Int,
    @JvmField val listPdfPreview: List<PdfPreviewItem>,
    @JvmField val isInSelectAll: Boolean,
    @JvmField val password: String?,
)
