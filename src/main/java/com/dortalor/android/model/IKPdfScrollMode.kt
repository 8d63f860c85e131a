package com.dortalor.android.model

/** The direction the reader's pages follow each other in. */
enum class IKPdfScrollMode {
    VERTICAL,
    HORIZONTAL
}
