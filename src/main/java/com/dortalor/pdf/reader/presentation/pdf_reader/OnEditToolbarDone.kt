/*
 * Handles the edit toolbar's done click: logs it with file type, size and page count, ends
 * editing, then routes the done handling through the activity's ad-gated feature start.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import com.app.util.AnalyticsEvents
import com.dortalor.pdf.reader.base.SampleBaseActivity
import com.dortalor.pdf.reader.presentation.premium.premium_manager.AppFeature
import com.app.pdf.formatFileSizeKb

private fun PdfReaderFragment.onEditToolbarDone() {
        val type = fileExtension()
        val docItem = pdfReaderViewModel.uiState.value.documentItem
        // Without a document item, the size falls back to "0kb".
        val size = docItem?.let { it.formatFileSizeKb() } ?: "0kb"
        AnalyticsEvents.logEditFileAction(
            actionType = "click_done",
            fileTypeCode = type,
            fileSize = size,
            total_page = pdfReaderController?.getPageCount() ?: 0
        )
        pdfReaderController?.readerView?.finishEditing()
        (activity as? SampleBaseActivity)?.handleStartFeatureWithAdsCondition(
            appFeature = AppFeature.EDIT_FILE,
            action = { handleButtonDoneClick() },
            adKey = "edit_file_inter_click_done",
            adKeyReward = "edit_file_reward",
            true
        )
    }
