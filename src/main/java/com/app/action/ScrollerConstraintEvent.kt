package com.app.action

import com.dortalor.pdf.reader.action.PdfReaderAction

/** The reader's bars changed (fullscreen, edit mode): the page scroller's constraints are laid out again. */
object ScrollerConstraintEvent : PdfReaderAction
