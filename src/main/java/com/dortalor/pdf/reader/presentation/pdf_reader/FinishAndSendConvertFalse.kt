/*
 * Finishes the host activity, then sends false through the shared convert channel.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import com.dortalor.pdf.reader.presentation.convert.ConvertChannel

private suspend fun PdfReaderFragment.finishAndSendConvertFalse(){
        requireActivity().finish()
        ConvertChannel.channel.send(false)
    }
