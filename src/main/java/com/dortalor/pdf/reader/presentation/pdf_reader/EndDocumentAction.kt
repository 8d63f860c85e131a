/*
 * Handles the end of a reader accept action: a copy inside shows a success toast, and any non-copy
 * mode enables undo and done.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import com.dortalor.android.control.PdfReaderController
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R

internal fun PdfReaderFragment.endDocumentAction(
    mode: PdfReaderController.AcceptMode,
    inside: Boolean
) {
    if (mode == PdfReaderController.AcceptMode.CopyText && inside) {
        showToastMessage(message = R.string.txt_copy_done, isPositive = true)
        return
    }
    // CopyText with inside false passes both checks and changes nothing.
    if (mode != PdfReaderController.AcceptMode.CopyText) {
        toolbarEdit.btnUndo.isEnabled = true
        toolbarEdit.btnDone.isEnabled = true
    }
}
