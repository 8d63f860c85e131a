/*
 * Scales the carousel's pages by distance from the list's centre while it scrolls and, once a
 * scroll settles, reports the page the snap helper chose and the end of any user drag.
 * onScrollStateChanged marks drag starts in wasDragging and reports each settled position once
 * through currentPosition, while onScrolled rescales every visible child on each scroll step.
 */
package com.app.carousel

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs
import kotlin.math.max

class CarouselScrollListener(
    private val snapHelper: SnapHelper,
    private val maxOffset: Float,
    private val onPageChanged: (Int) -> Unit,
    private val onStartDrag: () -> Unit,
    private val onStopDrag: () -> Unit,
) : RecyclerView.OnScrollListener() {
    private var wasDragging = false
    /**
     * Starts at -1 so the first settled position is reported, even position 0.
     */
    private var currentPosition = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                wasDragging = true
                onStartDrag()
            }
            return
        }
        val snapView = snapHelper.findSnapView(recyclerView.layoutManager) ?: return
        val position = recyclerView.getChildAdapterPosition(snapView)
        // A page change is reported once per new position, when the scroll has settled.
        if (position != RecyclerView.NO_POSITION && position != currentPosition) {
            onPageChanged(position)
            currentPosition = position
        }
        // Only a settle that follows a user drag calls onStopDrag; settling after a programmatic
        // scroll does not.
        if (wasDragging) {
            wasDragging = false
            onStopDrag()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager ?: return
        val halfWidth = recyclerView.width / 2.0f
        // Before the list is measured its width is 0, which would divide by zero below.
        if (halfWidth == 0.0f) return
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            // With width 1000 and maxOffset 0.2, a child centred at 250 gets 1 - 250/500 * 0.2 =
            // 0.9.
            val childCenter = (layoutManager.getDecoratedRight(child) + layoutManager.getDecoratedLeft(child)) / 2.0f
            // The centred child keeps full size; one half a list-width away shrinks by maxOffset.
            val scale = max(0.0f, 1.0f - abs(halfWidth - childCenter) / halfWidth * maxOffset)
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
