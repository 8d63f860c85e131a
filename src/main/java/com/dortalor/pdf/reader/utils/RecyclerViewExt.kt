package com.dortalor.pdf.reader.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives this list its adapter and a vertical layout: a linear list, or a grid of spanCount
 * columns, optionally reversed, with verticalSpace pixels between rows.
 */
fun RecyclerView.setup(
    adapter: RecyclerView.Adapter<*>,
    grid: Boolean = false,
    spanCount: Int = 2,
    reverseLayout: Boolean = false,
    verticalSpace: Int = 0,
) {
    layoutManager = if (grid) {
        GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, reverseLayout)
    } else {
        LinearLayoutManager(context, RecyclerView.VERTICAL, reverseLayout)
    }
    if (verticalSpace > 0) {
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Space under every row but the last.
                val position = parent.getChildAdapterPosition(view)
                val count = parent.adapter?.itemCount ?: 0
                val lastRowStart = if (grid) count - (count - 1) % spanCount - 1 else count - 1
                if (position != RecyclerView.NO_POSITION && position < lastRowStart) {
                    outRect.bottom = verticalSpace
                }
            }
        })
    }
    this.adapter = adapter
}

/**
 * A plain vertical list with this adapter.
 */
fun RecyclerView.setupWithAdapter(adapter: RecyclerView.Adapter<*>) = setup(adapter)
