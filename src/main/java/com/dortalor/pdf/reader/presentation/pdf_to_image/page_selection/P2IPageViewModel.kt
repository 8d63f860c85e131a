/*
 * Holds the page-selection state for turning a PDF's pages into image files, and reports export
 * progress through the event channel. Calling startRenderPage pushes a document into
 * _selectedDocument. The flow then switches to that document's paged previews from the repository,
 * caches them, and combines them with uiState so that each item is marked selected when its
 * pageNumber is in selectedPositions. The selection methods only change uiState. The paging flow
 * turns those changes into updated isSelected flags. convertToImage exports the flagged bitmaps on
 * a single cancellable job.
 */
package com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.dortalor.pdf.pagepreview.ExportFailed
import com.dortalor.pdf.pagepreview.ExportStarted
import com.dortalor.pdf.pagepreview.ExportSuccess
import com.dortalor.pdf.pagepreview.PageSelectionUiState
import com.app.tags.StorageMarker
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.data.repository.ToolRepositoryImpl
import com.dortalor.global.domain.model.PdfPreviewItem
import com.dortalor.pdf.reader.base.EventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class P2IPageViewModel @Inject constructor(
    private val eventChannel: EventChannel,
    private val toolRepository: StorageMarker
) : ViewModel()  {

    /**
     * Single source for selectedPositions and previewItem, and the paging flow reapplies selection
     * marks on every change.
     */
    private val _uiState = MutableStateFlow(PageSelectionUiState())
    val uiState = _uiState.asStateFlow()

    private val _selectedDocument = MutableStateFlow<DocumentItem?>(null)
    /**
     * At most one export job is tracked, so a new export or cancelConvert replaces or stops the
     * previous one.
     */
    private var convertJob: Job? = null

    // Pages of the selected document, each marked with the current selection
    @OptIn(ExperimentalCoroutinesApi::class)
    val pdfBitmapPagingData = _selectedDocument
        .flatMapLatest { doc ->
            doc?.let { (toolRepository as ToolRepositoryImpl).pagedPdfPages(it.path, it.password) }
                ?: flowOf(PagingData.empty<PdfPreviewItem>())
        }
        .cachedIn(viewModelScope)
        .combine(_uiState) { pagingData, uiState ->
            pagingData.map { item -> with(PdfPreviewItem) { item.withSelected(
                item.pageNumber in uiState.selectedPositions
            ) } }
        }
        .cachedIn(viewModelScope)

    fun startRenderPage(documentItem: DocumentItem) {
        viewModelScope.launch {
            // StateFlow skips a value equal to the current one, so re-sending an equal document
            // does not reload the pages.
            _selectedDocument.emit(documentItem)
        }
    }

    fun getEventFlow() = eventChannel.getFlow()

    fun toggleSelection(index: Int) {
        _uiState.update {
            // Toggles by membership, so [0, 2] with 2 becomes [0] and with 5 becomes [0, 2, 5].
            it.copy(selectedPositions = (if (it.selectedPositions.contains(index)) {
                it.selectedPositions - index
            } else {
                it.selectedPositions + index
            }).toList())
        }
    }

    fun toggleSelectionPreview(item: PdfPreviewItem) {
        _uiState.update { uiState ->
            uiState.copy(
                previewItem = item,
                selectedPositions = (if (item.isSelected) {
                    uiState.selectedPositions - item.pageNumber
                } else {
                    uiState.selectedPositions + item.pageNumber
                }).toList(),
            )
        }
    }

    /**
     * Selects or deselects the page shown in the preview.
     */
    fun setCheckedFromPreviewFragment(isChecked: Boolean) {
        // Without a preview item, nothing changes.
        val pageNumber = _uiState.value.previewItem?.pageNumber ?: return
        _uiState.update {
            // distinct keeps a re-checked page single, so [3] checked again for 3 becomes [3, 3]
            // and then [3].
            it.copy(selectedPositions = (if (isChecked) it.selectedPositions + pageNumber
                else it.selectedPositions - pageNumber).distinct())
        }
    }

    fun updatePreviewItem(item: PdfPreviewItem) {
        _uiState.update { it.copy(previewItem = item) }
    }

    fun selectAllPages(isSelected: Boolean, size: Int) {
        _uiState.update {
            // Fills positions 0 to size minus one, so a size of 3 gives [0, 1, 2] and a size of 0
            // gives an empty list.
            it.copy(selectedPositions = if(isSelected) {
                (0..size - 1).toMutableList().toList()
            } else emptyList())

        }
    }

    fun convertToImage(items: List<PdfPreviewItem>, prefixName: String, format: Bitmap.CompressFormat) {
        // Cancels a running export first, so only the latest request can send a result event.
        convertJob?.cancel()
        convertJob = viewModelScope.launch {
            eventChannel.send(ExportStarted)
            // Only items flagged isSelected that also have a bitmap are exported, so items without
            // a bitmap are silently skipped.
            val res = (toolRepository as ToolRepositoryImpl).saveBitmapToImage(
                items.filter { it.isSelected }.mapNotNull { it.previewBitmap },
                prefixName,
                format
            )
            when (res) {
                is ResourceError -> eventChannel.send(ExportFailed)
                is ResourceSuccess -> eventChannel.send(ExportSuccess(res.data))
            }
        }
    }

    /**
     * Once cancellation takes effect, neither ExportFailed nor ExportSuccess is sent.
     */
    fun cancelConvert() {
        convertJob?.cancel()
    }

    fun clearData() {
        // Resets selection and preview only, and _selectedDocument is kept, so the current pages
        // stay loaded.
        _uiState.update { PageSelectionUiState() }
    }
}
