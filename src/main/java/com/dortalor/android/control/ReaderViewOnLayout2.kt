/*
 * Lays out the ReaderView's page children around its current page, along x in horizontal mode and
 * along y otherwise. A normal pass first moves currentIndex when the current page's edge has
 * scrolled past the middle of the view, then recycles children that are too far away into
 * viewCache. A reset pass instead recycles every child and zeroes the scroll. Both passes then
 * place the current page, folding in the pending xScroll/yScroll, clamp it, and lay out up to five
 * neighbours on each side. The pass reads and writes the reader's shared state: currentIndex,
 * scroll offsets and resetLayout.
 */
package com.dortalor.android.control

import com.ralrono.pdfview.PageViewTask

internal fun layoutReaderPages(reader: ReaderView) {
    val holder = reader.childViews
    val currentView = holder[reader.currentIndex]

    // Spacing is the page height plus 10, or 11 when pageHeight is null.
    var mPageSpacing = reader.pageHeight
    if (mPageSpacing == null) {
        mPageSpacing = 1
    }
    mPageSpacing += 10

    // Number of neighbouring pages kept on each side of the current one
    var maxHorizontalItem = reader.height / mPageSpacing + 1
    if (maxHorizontalItem > 5) maxHorizontalItem = 5

    if (!reader.resetLayout) {
        if (currentView != null) {
            val vt = reader.getScreenOffset(currentView)
            val isNearRightEdge: Boolean
            val isNearLeftEdge: Boolean
            if (reader.isHorizontalMode()) {
                // Compares the current page's edges, shifted by the pending scroll and a 5px
                // margin, with the middle of the view. Example: width 1080 with left -600, page
                // width 900 and no offset or scroll gives 305 < 540, so the next page becomes
                // current.
                isNearRightEdge =
                    currentView.left + currentView.measuredWidth + vt.x + 5 + reader.xScroll < reader.width / 2
                isNearLeftEdge =
                    currentView.left - vt.x - 5 + reader.xScroll >= reader.width / 2
            } else {
                isNearRightEdge =
                    currentView.top + currentView.measuredHeight + vt.y + 5 + reader.yScroll < reader.height / 2
                isNearLeftEdge =
                    currentView.top - vt.y - 5 + reader.yScroll >= reader.height / 2
            }
            if (isNearRightEdge && reader.currentIndex + 1 < reader.countItem) {
                reader.post(PageViewTask(reader, currentView, 1))
                if (reader.pageStepper != null) reader.pageStepper!!.step()
                reader.currentIndex += 1
                reader.onCurrentPageChanged(reader.currentIndex)
            }
            if (isNearLeftEdge && reader.currentIndex > 0) {
                reader.post(PageViewTask(reader, currentView, 1))
                if (reader.pageStepper != null) reader.pageStepper!!.step()
                reader.currentIndex -= 1
                reader.onCurrentPageChanged(reader.currentIndex)
            }
        }

        // Recycle views that are too far from the current page
        val keys = IntArray(holder.size())
        // Keys are copied first so that removing entries below does not disturb this index walk.
        for (i in keys.indices) keys[i] = holder.keyAt(i)
        for (k in keys) {
            // Only children within maxHorizontalItem of the new currentIndex stay attached.
            if (k < reader.currentIndex - maxHorizontalItem || k > reader.currentIndex + maxHorizontalItem) {
                val v = holder[k]
                (v as PageView?)?.releaseResources()
                reader.viewCache.add(v)
                reader.removeViewInLayout(v)
                holder.remove(k)
            }
        }
    } else {
        // The reset starts from zero scroll and an empty child set.
        reader.resetLayout = false
        reader.yScroll = 0
        reader.xScroll = 0

        for (i in 0 until holder.size()) {
            val v = holder.valueAt(i)
            (v as PageView?)?.releaseResources()
            reader.viewCache.add(v)
            reader.removeViewInLayout(v)
        }
        holder.clear()

        if (reader.pageStepper != null) reader.pageStepper!!.step()
    }

    // Checked before getOrCreateChild: a child absent at this point takes its position from
    // getScreenOffset, while an existing child is moved by the pending scroll.
    val currentNeedRequestLayout = holder[reader.currentIndex] == null
    val currentNew = reader.getOrCreateChild(reader.currentIndex)

    val vTemp = reader.getScreenOffset(currentNew)
    var left =
        if (currentNeedRequestLayout) vTemp.x else if (currentNew != null) currentNew.left + reader.xScroll else 0
    var top =
        if (currentNeedRequestLayout) vTemp.y else if (currentNew != null) currentNew.top + reader.yScroll else 0

    // Scroll is zeroed once it is folded into left/top, so the next pass does not apply it again.
    reader.xScroll = 0
    reader.yScroll = 0

    val currentWidth = currentNew?.measuredWidth ?: 0
    val currentHeight = currentNew?.measuredHeight ?: 0

    var right = left + currentWidth
    var bottom = top + currentHeight

    if (reader.countItem == 1) {
        // A single page is shifted by the correction that getCorrection derives from its scroll
        // bounds.
        val vTopLeft = ReaderView.getCorrection(reader.getScrollBounds(left, top, right, bottom))
        left += vTopLeft.x
        right += vTopLeft.x
        top += vTopLeft.y
        bottom += vTopLeft.y
    } else {
        ReaderView.getCorrection(reader.getScrollBounds(left, top, right, bottom))
        if (reader.isHorizontalMode()) {
            // The ranges keep min <= max for coerceIn. Example: height 800 and page height 1200
            // clamp top to [-400, 0].
            if (currentHeight < reader.height) {
                top = top.coerceIn(0, reader.height - currentHeight)
            } else {
                top = top.coerceIn(reader.height - currentHeight, 0)
            }
            // The first page never starts past the leading edge, and the last page never ends
            // short of the trailing edge.
            if (reader.currentIndex == 0 && left > 0) {
                left = 0
                right = currentWidth
            }
            // Example: width 1080, page width 900 and left 100 give 1000 < 1080, so left becomes
            // 180.
            if (reader.currentIndex == reader.lastItemIndex && left + currentWidth < reader.width) {
                left = reader.width - currentWidth
                right = reader.width
            }
        } else {
            if (currentWidth < reader.width) {
                left = left.coerceIn(0, reader.width - currentWidth)
            } else {
                left = left.coerceIn(reader.width - currentWidth, 0)
            }
            if (reader.currentIndex == 0 && top > 0) {
                top = 0
                bottom = currentHeight
            }
            if (reader.currentIndex == reader.lastItemIndex && top + currentHeight < reader.height) {
                top = reader.height - currentHeight
                bottom = reader.height
            }
        }
    }

    currentNew?.layout(left, top, left + currentWidth, top + currentHeight)

    // Place the neighbouring pages before and after the current one, 10px apart
    for (i in 1..maxHorizontalItem) {
        if (reader.currentIndex - i >= 0) {
            val v2 = reader.getOrCreateChild(reader.currentIndex - i)
            if (reader.isHorizontalMode()) {
                // Earlier pages stack toward the start. Example: left 0 and width 900 give [-910,
                // -10] for i=1 and [-1820, -920] for i=2.
                v2?.layout(
                    left - (v2.measuredWidth + 10) * i,
                    top,
                    left - ((i - 1) * v2.measuredWidth) - (i * 10),
                    top + v2.measuredHeight
                )
            } else {
                // In vertical mode neighbours take the current page's left and width, not their
                // own measured width.
                v2?.layout(
                    left,
                    top - (v2.measuredHeight + 10) * i,
                    left + currentWidth,
                    top - ((i - 1) * v2.measuredHeight) - (i * 10)
                )
            }
        }
        if (reader.currentIndex + i < reader.countItem) {
            val v2 = reader.getOrCreateChild(reader.currentIndex + i)
            if (reader.isHorizontalMode()) {
                // Later pages follow right with a 10px gap per step. Example: right 900 and width
                // 900 give [910, 1810] for i=1.
                v2?.layout(
                    right + (i - 1) * v2.measuredWidth + i * 10,
                    top,
                    (right + i * v2.measuredWidth) + i * 10,
                    top + v2.measuredHeight
                )
            } else {
                v2?.layout(
                    left,
                    (bottom + (i - 1) * v2.measuredHeight) + i * 10,
                    left + currentWidth,
                    bottom + i * v2.measuredHeight + i * 10
                )
            }
        }
    }
    // Requests a redraw once all children have their new positions.
    reader.invalidate()
}
