package com.app.action

import com.dortalor.pdf.reader.action.PdfReaderAction

/** The document could not be opened or converted: the reader shows its failure. */
object DocumentFailedEvent : PdfReaderAction
