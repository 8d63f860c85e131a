/*
 * A function object that forwards each scroller moving flag to the view model.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

internal class ScrollerMoving(
    private val pdfReaderViewModel: PdfReaderViewModel
) : (Boolean) -> Unit {
    override fun invoke(moving: Boolean) {
        pdfReaderViewModel.updateScrollerMoving(moving)
    }
}
