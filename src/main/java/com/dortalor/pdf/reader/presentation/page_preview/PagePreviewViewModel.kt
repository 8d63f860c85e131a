/*
 * Holds the state for previewing one page of a PDF and renders that page to a bitmap in the
 * background. Callers set the document and the selected position. A collector started in init
 * combines both and, when the UI state asks for rendering, cancels any running render and starts a
 * new one through the tool repository. The bitmap is published on its own state flow, and failures
 * other than cancellation go to the error reporter.
 */
package com.dortalor.pdf.reader.presentation.page_preview

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.logging.LoggerHolder.ErrorReporter
import com.ralrono.preview.PagePreviewUiState
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.app.result.getOrThrow
import com.app.tool.ToolRepository
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.reader.base.EventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class PagePreviewViewModel @Inject constructor(
    private val toolRepository: ToolRepository,
    private val eventChannel: EventChannel
) : ViewModel() {

    private val _uiState = MutableStateFlow(PagePreviewUiState(false, null, -1, false, true))
    val uiState = _uiState.asStateFlow()

    private val _loadedBitmap = MutableStateFlow<Bitmap?>(null)
    val loadedBitmap = _loadedBitmap.asStateFlow()

    private val _selectedDocument = MutableStateFlow<DocumentItem?>(null)

    private var renderJob: Job? = null

    fun updateSelectedDocument(documentItem: DocumentItem) {
        _selectedDocument.value = documentItem
    }

    /**
     * shouldRenderBitmap defaults to false, so a plain call changes the selection without
     * rendering; since StateFlow drops equal values, repeating identical arguments starts no new
     * render.
     */
    fun updateSelectedPosition(selectedPosition: Int, isSelected: Boolean, shouldRenderBitmap: Boolean = false) {
        _uiState.update {
            it.copy(
                selectedPosition = selectedPosition,
                isSelected = isSelected,
                shouldRenderBitmap = shouldRenderBitmap
            )
        }
    }

    init {
        // Render the selected page whenever the document or the ui state changes and rendering is requested
        viewModelScope.launch {
            // Nothing runs until a non-null document is set; afterwards a new document with
            // shouldRenderBitmap still true re-renders the current position.
            _selectedDocument.filterNotNull().combine(_uiState) { document, uiState ->
                if (uiState.shouldRenderBitmap) {
                    startRenderPage(document, uiState.selectedPosition)
                }
            }.collect()
        }
    }

    private fun startRenderPage(document: DocumentItem, pageIndex: Int) {
        // Cancelling the previous job lets only the latest request publish a bitmap.
        renderJob?.cancel()
        renderJob = viewModelScope.launch {
            val result = try {
                val bitmap = toolRepository.loadPdfBitmapByPdfBox(document.path, document.password, pageIndex).getOrThrow()
                // A job cancelled while loading must not overwrite the bitmap of a newer request.
                if (isActive) _loadedBitmap.value = bitmap
                ResourceSuccess(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ResourceError(e)
            }
            if (result is ResourceError) {
                ErrorReporter.report(result.error)
            }
        }
    }

    val eventFlow get() = eventChannel.getFlow()

    /**
     * Returns the launched Job, so callers may wait for or cancel the send.
     */
    fun onReward() = viewModelScope.launch {
        eventChannel.send(true)
    }

}
