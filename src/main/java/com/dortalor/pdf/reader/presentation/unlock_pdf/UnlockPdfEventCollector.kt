/*
 * Handles PDF action results for an unlock fragment, ignoring every type except UnlockPdfResult.
 */
package com.dortalor.pdf.reader.presentation.unlock_pdf

import com.app.document.PdfActionResult
import com.app.document.UnlockPdfResult
import kotlinx.coroutines.flow.FlowCollector

class UnlockPdfEventCollector(
    val fragment: UnlockPdfFragment
) : FlowCollector<PdfActionResult> {

    override suspend fun emit(value: PdfActionResult) {
        if (value !is UnlockPdfResult) return

        val currentList = fragment.viewModel.documentsDisplayState.value
        // filterLockedList suspends, so completion and hiding the loading dialog wait until the
        // list state is updated.
        fragment.unlockPdfViewModel.filterLockedList(currentList)
        fragment.onLockPdfCompleted(value)
        fragment.loadingDialogManager.hideLoading()
    }
}
