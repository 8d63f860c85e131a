package com.app.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list with this adapter.
 */
fun RecyclerView.setupAdapter(adapter: RecyclerView.Adapter<*>) {
    layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
}

/**
 * Adds the given padding, in pixels, to the list's current padding.
 */
fun RecyclerView.applyPadding(
    leftPaddingDp: Int = 0,
    topPaddingDp: Int = 0,
    rightPaddingDp: Int = 0,
    bottomPaddingDp: Int = 0
) {
    setPadding(
        paddingLeft + leftPaddingDp,
        paddingTop + topPaddingDp,
        paddingRight + rightPaddingDp,
        paddingBottom + bottomPaddingDp
    )
}
