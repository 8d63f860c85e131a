package com.dortalor.pdf.reader.presentation.translate.pdf.helper

/** The weight of a line's font as read from its name: regular, bold, or thin/light. */
enum class FontStyle {
    REGULAR,
    BOLD,
    THIN,
}
