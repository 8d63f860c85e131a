package com.dortalor.pdf.reader.presentation.pdf_reader

/**
 * The way auto-scroll moves: DOWN goes on through the document, UP goes back.
 */
enum class AutoScrollDirection {
    DOWN,
    UP,
}
