package com.dortalor.pdf.reader.action

import com.dortalor.pdf.reader.presentation.pdf_reader.AutoScrollDirection
import com.dortalor.pdf.reader.presentation.pdf_reader.AutoScrollState

/** Auto-scroll UI state: paused, shown, scrolling down, at speed 1 unless given. */
data class AutoScrollUiState(
    @JvmField val state: AutoScrollState = AutoScrollState.PAUSE,
    @JvmField val isShow: Boolean = true,
    @JvmField val direction: AutoScrollDirection = AutoScrollDirection.DOWN,
    @JvmField val speed: Int = 1,
)
