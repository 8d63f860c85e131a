package com.dortalor.pdf.reader.widget.bottom_sheet.sort

/** Field a document list is sorted by, in the order the sort sheet checks them (date, size, name). */
enum class SortBy {
    DATE,
    SIZE,
    NAME,
}
