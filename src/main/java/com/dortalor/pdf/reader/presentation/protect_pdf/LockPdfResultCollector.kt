/*
 * Feeds PDF action results into the protect screen. Only a LockPdfResult is acted on: it refreshes
 * the fragment's list from the view model's current display state, reports completion, then hides
 * the loading dialog. Every other result is ignored.
 */
package com.dortalor.pdf.reader.presentation.protect_pdf

import com.app.document.LockPdfResult
import com.app.document.PdfActionResult
import kotlinx.coroutines.flow.FlowCollector

class LockPdfResultCollector(
    private val fragment: ProtectPDFFragment
) : FlowCollector<PdfActionResult> {
    override suspend fun emit(value: PdfActionResult) {
        handleResult(value)
    }
    private suspend fun handleResult(it: PdfActionResult) {
        when (it) {
            is LockPdfResult -> {
                // This reads the current value once rather than collecting, so the list reflects
                // the state at the moment the result arrives.
                val documents = fragment.viewModel.documentsDisplayState.value
                fragment.handleListPdf(documents)
                fragment.onLockPdfCompleted(it)
                // Hiding comes last, so the loading dialog stays up until the list refresh and the
                // completion handler have both run.
                fragment.loadingDialogManager.hideLoading()
            }
            else -> Unit
        }
    }
}
