/*
 * Logs a signing-start analytics event with the app-open source and file extension, then calls
 * openSignature.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import com.app.util.AnalyticsEvents

internal suspend fun PdfReaderFragment.openSignatureAfterAppOpen() {
    val appOpenFrom = mainViewModel.getAppOpenFrom()

    AnalyticsEvents.logSignStart(
        appOpenFrom,
        fileExtension(),
    )
    openSignature()
}
