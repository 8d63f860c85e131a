package com.rendarix.ui

/** Immutable draw settings of the signature pad; a change makes a new instance through copy. */
data class DrawUiState(
    @JvmField val signatureThicknessPercent: Int,
    @JvmField val signatureColor: Int,
    @JvmField val isSaveToDevice: Boolean,
)
