/*
 * Finishes a save by recording the saved location when one is given, then hiding progress and
 * showing a success toast.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import android.net.Uri
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R

internal fun PdfReaderFragment.saveEditDone(uri: Uri?, path: String?) {
    if (uri != null || path != null) {
        // The uri takes priority, and a path alone is parsed into a Uri.
        val savedUri = uri ?: Uri.parse(path)
        pdfReaderViewModel.updateLastModify(savedUri)
    }
    dismissProgressLoading()
    showToastMessage(R.drawable.ic_pdf_edit_copy_done_green, R.string.txt_save_done, true)
}
