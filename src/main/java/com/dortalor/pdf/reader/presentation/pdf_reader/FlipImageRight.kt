/*
 * Same as the left flip, but passes +90 instead of -90.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import com.app.util.AnalyticsEvents

internal fun PdfReaderFragment.flipImageRight() {
    pdfReaderController?.moveStampAnnotation(90f)
    AnalyticsEvents.logRotatePage()
}
