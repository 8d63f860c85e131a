package com.dortalor.pdf.reader.presentation.search

import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.reader.presentation.document.FileTab
import com.dortalor.pdf.reader.presentation.document.ScreenTab

/**
 * What the search list shows, combined from the search tabs and the document list's state: the
 * results, an error, or loading. Idle is none of them (no tabs, no error, not loading).
 */
data class SearchUiState(
    val screenTab: ScreenTab? = null,
    val fileTab: FileTab? = null,
    val data: List<DocumentItem> = emptyList(),
    val errorMsg: String? = null,
    val isRefreshing: Boolean = false,
) {
    fun isIdle(): Boolean = screenTab == null && fileTab == null && errorMsg == null && !isRefreshing
}
