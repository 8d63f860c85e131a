package com.app.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives this list its adapter on a vertical layout: a two-column grid when useGrid, else a linear
 * list.
 */
fun RecyclerView.setupRecycler(adapter: RecyclerView.Adapter<*>, useGrid: Boolean = false) {
    layoutManager = if (useGrid) GridLayoutManager(context, 2) else LinearLayoutManager(context)
    this.adapter = adapter
}

/**
 * A plain vertical list with this adapter.
 */
fun RecyclerView.setupRecyclerView(adapter: RecyclerView.Adapter<*>) = setupRecycler(adapter)

/**
 * The job list: vertical, with this adapter.
 */
fun RecyclerView.submitListCascade(adapter: RecyclerView.Adapter<*>) = setupRecycler(adapter)

/**
 * Puts the given space, in pixels, around every item.
 */
fun RecyclerView.addSpacing(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(left, top, right, bottom)
        }
    })
}

/**
 * Puts the given space, in pixels, around every item.
 */
fun RecyclerView.applyItemOffset(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) =
    addSpacing(left, top, right, bottom)
