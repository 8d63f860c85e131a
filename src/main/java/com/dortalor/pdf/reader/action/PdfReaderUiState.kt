package com.dortalor.pdf.reader.action

import com.dortalor.android.control.PdfCoreMode
import com.dortalor.android.libpdf.PDFAnnotationData
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.reader.presentation.pdf_reader.PageViewMode
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderEditTab
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderUiMode
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.SADState

/**
 * The PDF reader screen's state; changes go through copy. The Java glue reads its fields
 * directly.
 */
data class PdfReaderUiState(
    @JvmField val uiMode: PdfReaderUiMode,
    @JvmField val editTab: PdfReaderEditTab,
    @JvmField val documentItem: DocumentItem? = null,
    @JvmField val pageViewMode: PageViewMode,
    @JvmField val isColorInverted: Boolean = false,
    @JvmField val isFullscreen: Boolean = false,
    @JvmField val isScrollerMoving: Boolean = false,
    @JvmField val documentAction: PdfCoreMode,
    @JvmField val currentPage: Int,
    @JvmField val previewPageList: List<PreviewPageItem> = emptyList(),
    @JvmField val autoScrollUiState: AutoScrollUiState,
    @JvmField val pdfAnnotation: PDFAnnotationData? = null,
    @JvmField val sadState: SADState,
    @JvmField val isConverting: Boolean = false,
)
