/*
 * Holds the state for a screen where the user picks one PDF document to convert. A collector
 * started at construction filters each successful document result from the provider into the UI
 * state list. Selection and password actions then edit that list and send DocumentLocked or
 * DocumentValid events through the shared event channel. The document item and an open-from key
 * are read from the saved state handle.
 */
package com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection

import android.content.ContentResolver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralrono.repository3.Document2
import com.ralrono.pdftoimage.DocumentLocked
import com.ralrono.pdftoimage.DocumentValid
import com.ralrono.pdftoimage.P2IDocumentUiState
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.reader.base.EventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class P2IDocumentViewModel @Inject constructor(
    internal val eventChannel: EventChannel,
    private val contentResolver: ContentResolver,
    private val documentProvider: Document2,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _uiState = MutableStateFlow(P2IDocumentUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Read once at construction from the saved state under "DOCUMENT_ITEM", and null when that key
     * is absent.
     */
    val documentItem: DocumentItem? = savedStateHandle["DOCUMENT_ITEM"]

    val eventFlow
        get() = eventChannel.getFlow()
    /**
     * Unlike documentItem, this is read from the saved state again on every access.
     */
    val openFromNewBrOnboard: String?
        get() = savedStateHandle["open_from_key"]

    init {
        viewModelScope.launch {
            // Keeps the list in step with every successful result.
            documentProvider.getAllDocumentsFlow(contentResolver).collect { resource ->
                when (resource) {
                    is ResourceSuccess -> {
                        val documents = resource.data
                        _uiState.update { state ->
                            val currentList = documents.filter { it.isPdf() && it.size != 0L }
                            state.copy(listItem = currentList)
                        }
                        documents.isEmpty()
                    }
                    is ResourceError -> false
                }
            }
        }
    }

    fun toggleSearch() {
        _uiState.update { it.copy(searchMode = !it.searchMode) }
    }

    fun toggleSelection(document: DocumentItem) {
        _uiState.update { state ->
            val updatedList = state.listItem.map { it.copy(isSelected = it.path == document.path) }
            state.copy(listItem = updatedList)
        }

        viewModelScope.launch {
            // The event is chosen from the document passed in, not from its copy in the list.
            if (document.isLocked && document.password.isEmpty()) {
                eventChannel.send(DocumentLocked(document))
            } else {
                eventChannel.send(DocumentValid(document))
            }
        }
    }

    fun updatePassword(document: DocumentItem) {
        viewModelScope.launch {
            // The list update runs before the send in the same coroutine, so the stored password
            // is in place when DocumentValid is emitted.
            _uiState.update { state ->
                val updatedList = state.listItem.map {
                    if (it.path == document.path) it.copy(password = document.password) else it
                }
                state.copy(listItem = updatedList)
            }
            eventChannel.send(DocumentValid(document))
        }
    }

    // The query is not applied; the list is reassigned unchanged.
    fun updateSearchQuery(query: String) {
        _uiState.update { state ->
            state.copy(listItem = state.listItem)
        }
    }
}
