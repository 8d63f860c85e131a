/*
 * Gathers the document's source, extension, size and page count, and logs them as an edit-start
 * analytics event with the file type fixed to PDF.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import com.app.util.AnalyticsEvents
import com.app.pdf.formatFileSizeKb

private suspend fun PdfReaderFragment.logEditFileStart(){
        val from = mainViewModel.getAppOpenFrom()
        val type = fileExtension()
        val docItem = pdfReaderViewModel.uiState.value.documentItem
        // Without a document item, the size falls back to the literal "0kb".
        val size = docItem?.let { it.formatFileSizeKb() } ?: "0kb"
        // With no controller, the page count is 0.
        val totalPage = pdfReaderController?.getPageCount() ?: 0
        AnalyticsEvents.logEvent(
            "ft_edit_file",
            "action_type" to "start",
            "from" to from,
            "file_type" to "PDF",
            "file_type_code" to type,
            "file_size" to size,
            "total_page" to totalPage.toString()
        )
    }
