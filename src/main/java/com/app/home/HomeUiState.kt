package com.app.home

import com.dortalor.pdf.reader.presentation.document.FileTab
import com.dortalor.pdf.reader.presentation.document.ScreenTab

/**
 * State of the first home screen: the file tab and screen tab shown, and whether the list is in
 * select mode.
 */
data class HomeUiState(
    @JvmField val currentFileTab: FileTab,
    @JvmField val currentScreenTab: ScreenTab,
    @JvmField val isSelectMode: Boolean = false,
    @JvmField val isShowAln: Boolean = false,
) {
    /** The screen tab, as the document list names it. */
    val screenTab: ScreenTab
        get() = currentScreenTab
}
