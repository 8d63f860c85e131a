/*
 * After a half-second pause, sends empty message 3 to the handler and then refreshes the document
 * view model.
 */
package com.dortalor.pdf.reader.presentation.home_2

import com.dortalor.pdf.reader.home.HomeHandler
import kotlinx.coroutines.delay

suspend fun Home2Fragment.dismissAdAndRefresh(handler: HomeHandler, ) {
    delay(500)
    handler.sendEmptyMessage(3)
    documentViewModel.refresh()
}
