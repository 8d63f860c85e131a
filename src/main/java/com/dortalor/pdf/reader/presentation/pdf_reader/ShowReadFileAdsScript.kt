/*
 * Calls showInterAdsReadFileScript with an empty lambda, so the callback does nothing.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

private fun PdfReaderFragment.showReadFileAdsScript(){
        showInterAdsReadFileScript { }
    }
