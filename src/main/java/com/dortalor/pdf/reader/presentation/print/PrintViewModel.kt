/*
 * Keeps the print picker's document list and search flag in a state flow, and turns a tapped
 * document into a one-shot event that tells the screen how to print it. The list comes from the
 * document provider's flow, collected in viewModelScope for the view model's whole life. Selection
 * and search only rewrite the current state. Events go through the shared EventChannel, which the
 * screen reads through eventFlow.
 */
package com.dortalor.pdf.reader.presentation.print

import android.content.ContentResolver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralrono.repository3.Document2
import com.app.util.FileTypes
import com.ralrono.print.PrintConvertToPDF
import com.ralrono.print.PrintDocumentUiState
import com.ralrono.print.PrintLocked
import com.ralrono.print.PrintValid
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.reader.base.EventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PrintViewModel @Inject constructor(
    private val eventChannel: EventChannel,
    private val contentResolver: ContentResolver,
    private val documentProvider: Document2,
) : ViewModel() {
    /**
     * The list starts empty and every flag starts false until the first successful provider result
     * arrives.
     */
    private val _uiState = MutableStateFlow(PrintDocumentUiState(false, false, emptyList(), false))
    val uiState = _uiState.asStateFlow()
    val eventFlow get() = eventChannel.getFlow()

    init {
        viewModelScope.launch {
            // Keeps the shown list in step with every successful result
            documentProvider.getAllDocumentsFlow(contentResolver).collect { result ->
                when (result) {
                    is ResourceSuccess -> {
                        _uiState.update {
                            // Zero-byte files are dropped, so an item with size 0L never reaches
                            // the list. An error result leaves the last list unchanged.
                            it.copy(listItem = result.data.filter { item -> item.size != 0L })
                        }
                        result.data.isEmpty()
                    }
                    is ResourceError -> false
                }
            }
        }
    }

    /**
     * Only items whose path equals the tapped one get isSelected true and all others are cleared,
     * so two items sharing a path would both show as selected.
     */
    fun toggleSelection(document: DocumentItem){
        _uiState.update {
            val listItem = it.listItem.map { item ->
                item.copy(isSelected = item.path == document.path)
            }
            it.copy(listItem = listItem)
        }

        // The state update above runs at once, while the event is sent in a coroutine because
        // sending can suspend.
        viewModelScope.launch {
            // A file that is not a PDF gets a conversion event first. A PDF is split by its
            // isLocked flag, so a locked file and an unlocked one take different paths on the
            // screen.
            if (FileTypes.isPdfFile(document.path)) {
                if (document.isLocked) {
                    eventChannel.send(PrintLocked(document))
                }else{
                    eventChannel.send(PrintValid(document))
                }
            }else{
                eventChannel.send(PrintConvertToPDF(document))
            }
        }
    }


    /**
     * Each call flips searchMode, so two calls return it to where it started.
     */
    fun toggleSearch() {
        _uiState.update {
            it.copy(searchMode = !it.searchMode)
        }
    }

    fun updateSearchQuery(query: String) {
        _uiState.update {
            it.copy(
                listItem = it.listItem
            )
        }
    }

}
