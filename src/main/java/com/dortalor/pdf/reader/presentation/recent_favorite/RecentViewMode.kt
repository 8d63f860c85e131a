package com.dortalor.pdf.reader.presentation.recent_favorite

/**
 * How the recent/favourite documents are laid out. The ordinal is what the settings store.
 */
enum class RecentViewMode {
    LIST,
    GRID
}
