/*
 * Wraps a converted file and, from a coroutine, sends it as a DocumentItem in ConvertSuccessAction
 * through the view model's event channel.
 */
package com.dortalor.pdf.reader.presentation.convert

import com.tallator.callbacks.ConvertSuccessAction
import com.app.pdf.toDocumentItem
import java.io.File

class ConvertPdfSuccess(
    private val viewModel: ConvertFileViewModel,
    private val file: File
) {
    suspend fun sendSuccess() {
        viewModel.eventChannel.send(ConvertSuccessAction(file.toDocumentItem()))
    }
}
