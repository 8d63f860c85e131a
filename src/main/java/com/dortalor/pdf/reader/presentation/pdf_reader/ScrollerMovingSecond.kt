/*
 * Does the same forwarding as ScrollerMoving, as a separate (Boolean) -> Unit listener instance.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

internal class ScrollerMovingSecond(
    private val pdfReaderViewModel: PdfReaderViewModel
) : (Boolean) -> Unit {
    override fun invoke(moving: Boolean) {
        pdfReaderViewModel.updateScrollerMoving(moving)
    }
}
