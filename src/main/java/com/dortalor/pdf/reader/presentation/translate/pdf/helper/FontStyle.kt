package com.dortalor.pdf.reader.presentation.translate.pdf.helper

/** Weight of a line's font, read from the font name. */
enum class FontStyle {
    REGULAR,
    BOLD,
    THIN
}
