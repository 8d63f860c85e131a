package com.dortalor.pdf.reader.presentation.pdf_reader

/**
 * Whether auto-scroll is running.
 */
enum class AutoScrollState {
    PLAY,
    PAUSE,
}
