package com.dortalor.pdf.reader.action

import com.app.util.FileTypes
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.reader.action.InitDocument
import com.app.pdf.isHwpDocument
import com.app.logging.LoggerHolder

/**
 * Only HWP documents are handled. A null or non-HWP item does nothing.
 */
internal suspend fun PdfReaderViewModel.handleHwpFile(item: DocumentItem?) {
    if (item != null && item.isHwpDocument() && item.documentId != 0L) {
        // The lookup key is the document id, so a stored conversion can only be found for a
        // nonzero id.
        val (isPdfAlreadyCreated, dir) = FileTypes.findLocalPdf(context, item.documentId.toString())
        if (isPdfAlreadyCreated) { // converted PDF already stored locally
            // copyPath points at the stored PDF, while path keeps the original HWP file.
            val copyItem = item.copy(path = item.path, copyPath = dir,)
            _uiState.value = _uiState.value.copy(documentItem = copyItem)
            eventChannel.send(InitDocument(copyItem))
        } else {
            LoggerHolder.ErrorReporter.tag("hwp_convert")
            LoggerHolder.ErrorReporter.debug("handleHwpFile: no downloaded conversion found for id=" + item.documentId + ", observing status")
            observeConversionStatus(item)
        }
    } else if (item != null && item.isHwpDocument() && item.documentId == 0L) {
        LoggerHolder.ErrorReporter.tag("hwp_convert")
        LoggerHolder.ErrorReporter.debug("handleHwpFile: document has id=0, observing status and possibly starting conversion")
        // With id 0 no stored PDF can be looked up. Conversion starts here only if no work is
        // already tracked, and before observing, which suspends for as long as the status flow emits.
        if (currentConvertWorkId == null) {
            startConvertHwpWithWorker(item = item)
        }
        observeConversionStatus(item)
    }
}
