package com.app.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Shows adapter's items in one row when isHorizontal, else in one column. */
fun RecyclerView.initAdapter(adapter: RecyclerView.Adapter<*>, isHorizontal: Boolean = false) {
    layoutManager = LinearLayoutManager(
        context,
        if (isHorizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL,
        false
    )
    this.adapter = adapter
}

/** Puts horizontal pixels left and right of every item, and vertical pixels above and below. */
fun RecyclerView.addPaddingDecoration(horizontal: Int = 0, vertical: Int = 0) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(horizontal, vertical, horizontal, vertical)
        }
    })
}
