/*
 * Renders preview thumbnails for a page range, skipping pages already loaded unless forceReload is
 * set. It then hands the same range to the view model's unused-bitmap release.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R

/**
 * Loads preview bitmaps for a page range into the [PdfReaderViewModel] ui state.
 */
internal suspend fun PdfReaderFragment.loadPageBitmapList(
    fromIndex: Int,
    toIndex: Int,
    forceReload: Boolean
) {
    // The range is inclusive, so fromIndex 3 and toIndex 5 visit pages 3, 4 and 5, and each index
    // must exist in previewPageList.
    for (i in fromIndex..toIndex) {
        val state = pdfReaderViewModel.uiState.value.previewPageList[i]
        if (!state.isLoaded || forceReload) {
            val previewBitmap = pdfReaderController?.getPreviewPageBitmap(
                page = i,
                viewWid = resources.getDimensionPixelSize(R.dimen.dp_48),
                viewHei = resources.getDimensionPixelSize(R.dimen.dp_62)
            )
            // A null bitmap, as when the controller is null, leaves that page's state unchanged.
            if (previewBitmap != null) {
                pdfReaderViewModel.updatePreviewPageBitmap(previewBitmap, i)
            }
        }
    }
    pdfReaderViewModel.releasePageBitmapListUnused(fromIndex, toIndex)
}
