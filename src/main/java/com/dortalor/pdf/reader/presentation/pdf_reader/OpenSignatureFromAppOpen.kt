/*
 * Same steps as openSignatureAfterAppOpen: logs signing start with app-open source and extension,
 * then calls openSignature.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import com.app.util.AnalyticsEvents

internal suspend fun PdfReaderFragment.openSignatureFromAppOpen() {
    val appOpenFrom = mainViewModel.getAppOpenFrom()

    AnalyticsEvents.logSignStart(
        appOpenFrom,
        fileExtension(),
    )
    openSignature()
}
