package com.dortalor.pdf.reader.presentation.pdf_reader

/**
 * The tab of the edit bar that is open; NONE while no edit tab is chosen.
 */
enum class PdfReaderEditTab {
    NONE,
    EDIT,
    ANNOTATE,
    SIGN,
}
