/*
 * Hilt entry point that inherits all reader behaviour from HiltMultipleInstancePdfReaderActivity
 * and adds nothing of its own.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import com.dortalor.pdf.reader.action.HiltMultipleInstancePdfReaderActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MultipleInstancePdfReaderActivity : HiltMultipleInstancePdfReaderActivity() {
}
