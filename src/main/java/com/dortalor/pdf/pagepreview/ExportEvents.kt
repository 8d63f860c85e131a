package com.dortalor.pdf.pagepreview

/** Exporting the selected pages as images has started. */
data object ExportStarted : ExportResult

/** Exporting the selected pages as images failed. */
data object ExportFailed : ExportResult
