/*
 * Passes -90 to the controller's stamp-annotation move call, then logs a rotate-page event.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import com.app.util.AnalyticsEvents

internal fun PdfReaderFragment.flipImageLeft() {
    pdfReaderController?.moveStampAnnotation(-90f)
    AnalyticsEvents.logRotatePage()
}
