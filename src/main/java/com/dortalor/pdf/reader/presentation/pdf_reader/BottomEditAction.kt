/*
 * Starts the add-text edit flow from the reader's bottom bar, gated by a remote-config flag. When
 * enabled, it logs a start event, puts the reader into image-and-text edit mode, and logs the
 * click.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import com.dortalor.android.control.PdfCoreMode
import com.dortalor.android.control.ReaderView
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.app.util.AnalyticsEvents
import com.app.ads2.AdLogger
import com.app.pdf.formatFileSizeKb

internal suspend fun PdfReaderFragment.bottomEditAction() {
    // A missing key or any non-true value counts as disabled, so the user only sees the
    // coming-soon toast.
    val isEnable = AdLogger.getRemoteConfigData()["enable_function_edit"]?.getBoolean() == true
    if (!isEnable) {
        showToast(getString(R.string.this_feature_is_coming_soon))
        return
    }

    AnalyticsEvents.logEvent(
        "ft_add_text",
        "action_type" to "start",
        "from" to mainViewModel.getAppOpenFrom(),
        "file_type" to "PDF",
        "file_type_code" to fileExtension(),
    )
    // Clears any selection, then sets both the view and the view model to EDIT_IMAGE_AND_TEXT so
    // they agree on the mode.
    pdfReaderController?.clearSelection()
    pdfReaderController?.readerView?.setMMode(ReaderView.Mode.EDIT_IMAGE_AND_TEXT)
    pdfReaderViewModel.chooseDocumentAction(PdfCoreMode.EDIT_IMAGE_AND_TEXT)
    showAddTextClick()
    // Page count falls back to 0 and size to "0kb" when the controller or document item is null.
    AnalyticsEvents.logEditFileAction(
        pdfReaderController?.getPageCount() ?: 0,
        fileExtension(),
        "click_add_text",
        pdfReaderViewModel.uiState.value.documentItem?.formatFileSizeKb()
            ?: "0kb"
    )
}
