package com.dortalor.pdf.reader.presentation.recent_favorite

/**
 * The two pages of the recent/favourite list on the second home: recent documents first, then
 * favourites.
 */
enum class RecentFileTab {
    RECENT,
    FAVORITE;

    companion object {
        /**
         * The tab on the given page; any page other than 1 is RECENT.
         */
        @JvmStatic
        fun fromPosition(position: Int): RecentFileTab = if (position == 1) FAVORITE else RECENT
    }
}
