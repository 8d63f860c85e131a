/*
 * Holds the unlock screen's UI state and passes success events to the hosting activity through an
 * injected event channel. The fragment feeds it documents to narrow down to locked files and flips
 * search mode. A success is sent into the channel, and the activity collects that channel through
 * eventFlow to navigate.
 */
package com.dortalor.pdf.reader.presentation.unlock_pdf

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralrono.unlockpdf.UnlockPdfSuccess
import com.ralrono.unlockpdf.UnlockPdfUiState
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.reader.base.EventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class UnlockPdfViewModel @Inject constructor(
    private val eventChannel: EventChannel,
) : ViewModel() {
    private val _uiState = MutableStateFlow(UnlockPdfUiState(emptyList(), false, true))
    val uiState: StateFlow<UnlockPdfUiState> = _uiState.asStateFlow()

    val eventFlow: Flow<*>
        get() = eventChannel.getFlow()

    /**
     * Filtering runs on the IO dispatcher, and the result then replaces listPdfUnlocked and clears
     * isLoading. For example, three items with one locked give a one-item list, and an empty input
     * gives an empty list with loading still cleared.
     */
    suspend fun filterLockedList(data: List<DocumentItem>) {
        val lockedPdfs = withContext(Dispatchers.IO) {
            data.filter { it.isLocked }
        }

        _uiState.update {
            it.copy(listPdfUnlocked = lockedPdfs, isLoading = false)
        }
    }

    fun sendSuccessEvent(documentItem: DocumentItem) {
        // The send runs in viewModelScope, so it is cancelled if the view model is cleared before
        // the channel accepts it.
        viewModelScope.launch {
            eventChannel.send(UnlockPdfSuccess(documentItem))
        }
    }

    fun toggleSearch() {
        // update applies the flip atomically, so two concurrent toggles cannot overwrite each
        // other.
        _uiState.update { currentState ->
            currentState.copy(searchMode = !currentState.searchMode)
        }
    }
}
