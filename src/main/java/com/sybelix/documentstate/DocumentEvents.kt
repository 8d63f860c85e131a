package com.sybelix.documentstate

import com.app.document.PdfActionResult

/** DocumentViewModel.updateSortType: the lists were sorted with the new order. */
object SortSuccess : PdfActionResult

/** DocumentViewModel.convertFileP2W: the screen starts the PDF-to-Word conversion. */
object ConvertFileP2W : PdfActionResult
