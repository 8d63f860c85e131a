package com.dortalor.android.control

/**
 * The editing action chosen in the reader, kept on IKPdfCore.mode. The order is fixed: the reader
 * picks its hint toast by ordinal (0 copy, 1 highlight, 3 underline, 4 strike, 6 add text).
 */
enum class PdfCoreMode {
    COPY,
    HIGHLIGHT,
    DRAW,
    UNDERLINE,
    STRIKE,
    ANNOTATION,
    ADD_TEXT,
    ADD_IMAGE,
    ADD_SIGNATURE,
    EDIT_IMAGE_AND_TEXT,
    DELETE,
    NONE
}
