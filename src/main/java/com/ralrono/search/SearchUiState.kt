package com.ralrono.search

import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.reader.presentation.document.FileTab
import com.dortalor.pdf.reader.presentation.document.ScreenTab

/**
 * State of the search screen: the tabs it was opened on, the results, an error, loading and
 * whether the keyboard shows. (Kotlin form of SearchUiState.java, whose callers copy it with named
 * arguments.)
 */
data class SearchUiState(
    val screenTab: ScreenTab = ScreenTab.ALL,
    val fileTab: FileTab = FileTab.PDF,
    val data: List<DocumentItem> = emptyList(),
    val error: String? = null,
    val isLoading: Boolean = true,
    val isShowingKeyboard: Boolean = true,
)
