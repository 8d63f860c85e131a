/*
 * Wraps PdfReaderFragment.onDeleteSignature as a Signature function value for delete callbacks.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import com.dortalor.global.domain.model.Signature

class SignatureDeleteHandler(
    private val receiver: PdfReaderFragment,
) : Function1<Signature, Unit> {
    override fun invoke(signature: Signature) {
        receiver.onDeleteSignature(signature)
    }
}
