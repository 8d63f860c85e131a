/*
 * Sends a GoToPage event; send suspends while the channel cannot accept it.
 */
package com.dortalor.pdf.reader.action

import com.dortalor.pdf.reader.action.GoToPage

internal suspend fun PdfReaderViewModel.goToPageEvent(numberPage: Int, isClickMenu: Boolean) {
    eventChannel.send(GoToPage(numberPage, isClickMenu))
}
