/*
 * Sends true on the shared convert channel, then finishes the host activity, like
 * sendConvertTrueThenFinish.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import com.dortalor.pdf.reader.presentation.convert.ConvertChannel

private suspend fun PdfReaderFragment.sendConvertTrueThenFinishAgain(){
                ConvertChannel.channel.send(true)
                requireActivity().finish()
            }
