package com.dortalor.pdf.reader.presentation.pdf_reader

/**
 * How pages are laid out. The order matters: the view settings sheet reads ordinals 0 and 1 as
 * vertical and 2 and 3 as horizontal. CONTINUOUS scrolls through pages; DISCONTINUOUS shows one
 * page at a time.
 */
enum class PageViewMode {
    VERTICAL_CONTINUOUS,
    VERTICAL_DISCONTINUOUS,
    HORIZONTAL_CONTINUOUS,
    HORIZONTAL_DISCONTINUOUS,
}
