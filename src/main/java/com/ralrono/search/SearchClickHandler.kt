/*
 * Acts as a one-argument callback for the search screen, with index choosing the action. Index 0
 * shows a banner ad in the given ad view under the search_file_banner placement, and index 1 calls
 * onBackPressed. Any other index wraps the clicked document in a dispatcher and passes it to
 * showInterAds under the click_file_search placement.
 */
package com.ralrono.search

import android.view.View
import com.ralrono.fragmenthandlers.InterAdsAction
import com.dortalor.pdf.reader.lambdas.LambdaDispatcher
import com.dortalor.pdf.pagepreview.IndexedAction
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.pdf.reader.presentation.search.SearchFragment

class SearchClickHandler(
    @JvmField val fragment: SearchFragment,
    @JvmField val index: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument is cast according to index, so each index needs its matching type: an
        // IkmWidgetAdView, a View, or a DocumentItem.
        when (index) {
            0 -> {
                val banner = p1 as IkmWidgetAdView
                fragment.showWidgetAd(banner, "search_file_banner", IndexedAction(14, fragment, banner))
            }
            1 -> {
                val backBtn = p1 as View
                fragment.onBackPressed()
            }
            else -> {
                val doc = p1 as DocumentItem
                val dispatcher = LambdaDispatcher(24, fragment, doc)
                fragment.showInterAds("click_file_search", InterAdsAction(11, dispatcher))
            }
        }
    }
}
