/*
 * Moves the banner list one item forward every three seconds until the calling coroutine is
 * cancelled or the list has no LinearLayoutManager.
 */
package com.dortalor.pdf.reader.presentation.home_2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay

suspend fun Home2Fragment.startAutoScroll() {
    while (true) {
        delay(3000)
        val binFile =
            binding.rvBanner.layoutManager as? LinearLayoutManager ?: return
        val currentPosition = binFile.findFirstCompletelyVisibleItemPosition()
        // NO_POSITION comes back when no item is fully visible, and that tick is skipped.
        if (currentPosition != RecyclerView.NO_POSITION) {
            binding.rvBanner.smoothScrollToPosition(currentPosition + 1)
        }
    }
}
