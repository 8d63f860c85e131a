/*
 * Forwards each tapped banner type to the fragment's onClickBanner, so it can serve as a plain
 * click callback.
 */
package com.dortalor.pdf.reader.presentation.home_2

import com.dortalor.pdf.reader.presentation.recent_favorite.BannerType

class BannerClickHandler(
    private val fragment: Home2Fragment
) : (BannerType) -> Unit {
    override fun invoke(p1: BannerType) {
        fragment.onClickBanner(p1)
    }
}
