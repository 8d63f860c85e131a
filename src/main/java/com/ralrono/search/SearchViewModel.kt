package com.ralrono.search

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the search screen's state: the activity sets the tabs it was opened on, the fragment reads
 * them through stateHolder. (Kotlin form of SearchViewModel.java.)
 */
class SearchViewModel : ViewModel() {
    internal val _uiState = MutableStateFlow(SearchUiState())
    val stateHolder: StateFlow<SearchUiState> = _uiState.asStateFlow()

    fun updateUiState(update: SearchUiState.() -> SearchUiState) {
        _uiState.update { it.update() }
    }
}
