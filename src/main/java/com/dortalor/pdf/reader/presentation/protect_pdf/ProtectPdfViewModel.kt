/*
 * Holds the protect screen's search flag and reads the document and source key that were passed in
 * saved state. sendProtectSuccess puts a ProtectSuccess event on the shared channel, and
 * ProtectPdfActivity collects that event to open the success screen.
 */
package com.dortalor.pdf.reader.presentation.protect_pdf

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.protectpdf.ProtectPdfUiState
import com.app.protectpdf.ProtectSuccess
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.reader.base.EventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProtectPdfViewModel @Inject constructor(
    private val eventChannel: EventChannel,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val _uiState = MutableStateFlow(ProtectPdfUiState(false))
    val uiState = _uiState.asStateFlow()
    val eventFlow get() = eventChannel.getFlow()

    /**
     * This is read once when the view model is built and is null if the key is absent. It uses the
     * same "DOCUMENT_ITEM" key as the activity's navigation bundle, so renaming it means changing
     * both places.
     */
    val documentItem: DocumentItem? = savedStateHandle["DOCUMENT_ITEM"]
    /**
     * As a getter, this reads the handle on every access, so it reflects later writes to
     * "open_from_key".
     */
    val openFromNewBrOnBoard: String? get() = savedStateHandle["open_from_key"]

    fun sendProtectSuccess(documentItem: DocumentItem) {
        // The send runs in viewModelScope, so it is cancelled if the view model is cleared first.
        viewModelScope.launch {
            eventChannel.send(ProtectSuccess(documentItem))
        }
    }

    fun toggleSearch() {
        _uiState.update {
            it.copy(searchMode = !it.searchMode)
        }
    }
}
