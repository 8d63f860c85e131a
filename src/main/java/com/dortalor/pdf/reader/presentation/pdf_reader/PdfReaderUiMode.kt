package com.dortalor.pdf.reader.presentation.pdf_reader

/**
 * What the reader screen is doing; the fragment lays out its toolbars and panels for each mode.
 */
enum class PdfReaderUiMode {
    READ,
    EDIT,
    SEARCH,
    AUTO_SCROLL,
    TRANSLATE,
    SUMMARY,
    PREVIEW_TO_CONVERT,
}
