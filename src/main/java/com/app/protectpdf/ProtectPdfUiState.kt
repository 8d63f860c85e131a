package com.app.protectpdf

/** State of the protect tool's document list: whether its search bar is shown. */
data class ProtectPdfUiState(
    @JvmField val searchMode: Boolean,
)
