package com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default

/** Which "open with" defaults the app already holds: PDF, Word, the PDF file extension, all or none. */
enum class SADState {
    HAS_SET_NONE,
    HAS_SET_PDF,
    HAS_SET_WORD,
    HAS_SET_EXPANSION,
    HAS_SET_ALL,
}
