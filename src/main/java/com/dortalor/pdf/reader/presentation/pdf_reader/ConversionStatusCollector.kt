/*
 * Reacts to WorkInfo updates from a document conversion job by updating the view model's UI state
 * and handing results to it. Queued or running work sets isConverting to true. Succeeded, failed
 * and cancelled work clear it. Success passes the output path and id to handleConversionSuccess;
 * failure passes the error message to handleConversionFailure and then sends ConversionFinished.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import androidx.work.WorkInfo
import com.app.logging.LoggerHolder.ErrorReporter
import com.common.reader.ConversionFinished
import com.dortalor.global.data.domain.model.DocumentItem
import kotlinx.coroutines.flow.FlowCollector

class ConversionStatusCollector(
    val viewModel: PdfReaderViewModel,
    val document: DocumentItem
) : FlowCollector<WorkInfo?> {

    override suspend fun emit(value: WorkInfo?) {
        // A null WorkInfo gives a null state here, so it falls into the empty else branch along
        // with any other state.
        when (value?.state) {
            WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING -> {
                viewModel._uiState.value = viewModel._uiState.value.copy(isConverting = true)
            }

            WorkInfo.State.SUCCEEDED -> {
                val resultPath = value.outputData.getString("result_path")
                // A missing document_id key reads as 0L.
                val documentId = value.outputData.getLong("document_id", 0L)
                // Without result_path the success handler is skipped, but isConverting is still
                // cleared below.
                if (resultPath != null) {
                    viewModel.handleConversionSuccess(document, resultPath, documentId)
                }
                viewModel._uiState.value = viewModel._uiState.value.copy(isConverting = false)

                logDebug("Conversion succeeded for document: $resultPath and id: $document")
            }

            WorkInfo.State.FAILED -> {
                logError("Conversion failed for document: $document")
                viewModel.handleConversionFailure(value.outputData.getString("error_message"))
                viewModel._uiState.value = viewModel._uiState.value.copy(isConverting = false)
                // Only the failure branch sends ConversionFinished, after isConverting is cleared;
                // send suspends this collector until the channel takes the event.
                viewModel.eventChannel.send(ConversionFinished)
            }

            WorkInfo.State.CANCELLED -> {
                logDebug("Conversion cancelled for document: $document")
                viewModel._uiState.value = viewModel._uiState.value.copy(isConverting = false)
            }

            else -> {}
        }
    }

    private fun logDebug(msg: String) {
        ErrorReporter.apply {
            setTag("jdoe")
            debug(msg)
        }
    }

    private fun logError(msg: String) {
        ErrorReporter.apply {
            setTag("jdoe")
            error(msg)
        }
    }
}
