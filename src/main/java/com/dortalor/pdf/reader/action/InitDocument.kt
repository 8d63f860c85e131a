/*
 * Hands a document to the reader, branching on whether it is an HWP file; HWP items go through
 * handleHwpFile, which may suspend while conversion is observed.
 */
package com.dortalor.pdf.reader.action

import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.reader.action.InitDocument
import com.app.pdf.isHwpDocument
import com.app.logging.LoggerHolder

internal suspend fun PdfReaderViewModel.initDocument(item: DocumentItem?) {
    if (item != null && item.isHwpDocument()) {
        LoggerHolder.ErrorReporter.tag("hwp_convert")
        LoggerHolder.ErrorReporter.debug("initDocument: isHwpFile ${item.path}")
        handleHwpFile(item)
    } else {
        // A null item also takes this branch.
        _uiState.value = _uiState.value.copy(documentItem = item)
        eventChannel.send(InitDocument(item))
    }
}
