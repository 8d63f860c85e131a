package com.dortalor.pdf.reader.presentation.pdf_reader

import com.dortalor.pdf.reader.action.HiltPdfReaderFragment
import com.dortalor.global.ui.collectInViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.map

/**
 * Hilt injects into this fragment only through this annotation, and Hilt requires the hosting
 * activity to be annotated as well.
 */
@AndroidEntryPoint
class PdfReaderFragment : HiltPdfReaderFragment() {

    override fun bindViewModel() {
        // Each uiState field is mapped on its own, so onReaderFlowChange receives one field's
        // value rather than the whole state. readerTheme and isDarkMode travel as one pair, so the
        // theme handler always sees both together.
        collectInViewLifecycle(
            { pdfReaderViewModel.eventFlow.collect(::onReaderStateChange) },
            { pdfReaderViewModel.uiState.map { it.isLoadingListFile }.collect(::onReaderFlowChange) },
            { pdfReaderViewModel.uiState.map { it.currentPage }.collect(::onReaderFlowChange) },
            { pdfReaderViewModel.uiState.map { it.totalPage }.collect(::onReaderFlowChange) },
            { pdfReaderViewModel.uiState.map { it.isTapToHide }.collect(::onReaderFlowChange) },
            { pdfReaderViewModel.uiState.map { it.currentFile }.collect(::onReaderFlowChange) },
            { pdfReaderViewModel.uiState.map { it.isShowTabToHide }.collect(::onReaderFlowChange) },
            { pdfReaderViewModel.uiState.map { it.adDataInfo }.collect(::onReaderFlowChange) },
            { pdfReaderViewModel.uiState.map { it.addFrameAction }.collect(::onReaderFlowChange) },
            { pdfReaderViewModel.uiState.map { it.readerFragmentState }.collect(::onReaderFlowChange) },

            { documentViewModel.eventFlow.collect(::onDocumentStateChange) },
            { pdfReaderViewModel.signatureStateFlow.collect(::onSignatureEvent) },

            { pdfReaderViewModel.uiState.map { it.readerTheme to it.isDarkMode }.collect(::onThemeFlowChange) }
        )
    }

}
