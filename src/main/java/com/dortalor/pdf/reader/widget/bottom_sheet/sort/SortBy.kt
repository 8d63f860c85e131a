package com.dortalor.pdf.reader.widget.bottom_sheet.sort

/**
 * The field a document list is sorted by, as chosen in the sort sheet.
 */
enum class SortBy {
    NAME,
    DATE,
    SIZE
}
