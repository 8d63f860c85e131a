package com.app.action

import com.dortalor.pdf.reader.action.PdfReaderAction

/** A failed change (such as a favourite update) the reader tells with an error toast. */
object ErrorToastEvent : PdfReaderAction
