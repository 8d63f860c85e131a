package com.ralrono.unlockpdf

import com.dortalor.global.data.domain.model.DocumentItem

/** State of the unlock tool: the protected PDFs listed, the search bar, loading. */
data class UnlockPdfUiState(
    @JvmField val listPdfUnlocked: List<DocumentItem>,
    @JvmField val searchMode: Boolean,
    @JvmField val isLoading: Boolean,
)
