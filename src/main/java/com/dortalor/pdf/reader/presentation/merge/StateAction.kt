package com.dortalor.pdf.reader.presentation.merge

/**
 * What the document picker is doing: CONTINUE lists every document, SEARCH lists the search
 * results.
 */
enum class StateAction {
    CONTINUE,
    SEARCH
}
