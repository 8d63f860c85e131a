/*
 * Hands back the given PdfReaderFragment untyped, as the owner source for StoreOwnerProvider.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

class FragmentOwnerProvider(
    private val fragment: PdfReaderFragment,
) : () -> Any {
    override fun invoke(): Any = fragment
}
