package com.dortalor.pdf.reader.home

import com.dortalor.pdf.reader.presentation.document.FileTab
import com.dortalor.pdf.reader.presentation.document.ScreenTab2
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentFileTab
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentViewMode

/**
 * State of the second home screen: the bottom tab shown, the file tab of the files page, the
 * recent/favourite page and its layout, select mode and whether the bottom bar is hidden.
 */
data class HomeUiState(
    @JvmField val fileTab: FileTab,
    @JvmField val recentFileTab: RecentFileTab,
    @JvmField val currentScreenTab: ScreenTab2,
    @JvmField val isSelectMode: Boolean = false,
    @JvmField val isHideBottomBar: Boolean = false,
    @JvmField val recentViewMode: RecentViewMode = RecentViewMode.LIST,
) {
    /** The bottom tab shown, as the screens name it. */
    val screenTab: ScreenTab2
        get() = currentScreenTab
}
