/*
 * Emits ConvertSuccessAction for the held output file, converted to a DocumentItem, on the view
 * model's event channel when sendSuccess is called.
 */
package com.dortalor.pdf.reader.presentation.convert

import com.tallator.callbacks.ConvertSuccessAction
import com.app.pdf.toDocumentItem
import java.io.File

class ConvertPdfFromReadFileSuccess(
    private val viewModel: ConvertFileViewModel,
    private val file: File
) {
    suspend fun sendSuccess() {
        viewModel.eventChannel.send(ConvertSuccessAction(file.toDocumentItem()))
    }
}
