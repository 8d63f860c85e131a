package com.dortalor.pdf.reader.presentation.convert

/** Which way the convert screen converts. */
enum class ConvertType {
    WORD_TO_PDF,
    PDF_TO_WORD
}
