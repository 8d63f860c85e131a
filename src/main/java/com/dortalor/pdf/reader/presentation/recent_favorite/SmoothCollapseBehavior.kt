/*
 * An AppBarLayout behavior that, when each nested scroll stops, animates the bar fully collapsed
 * or fully expanded based on the last scroll direction it saw. onNestedPreScroll records that
 * direction in two flags, and onStopNestedScroll consumes them, so the bar settles instead of
 * staying partly open.
 */
package com.dortalor.pdf.reader.presentation.recent_favorite

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

class SmoothCollapseBehavior(context: Context, attrs: AttributeSet) :
    AppBarLayout.Behavior(context, attrs) {
    /**
     * At most one of the two flags is true at a time, because setting either one clears the other.
     */
    private var pendingCollapse = false
    private var pendingExpand = false

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)

        // Nếu đang scroll lên và AppBar chưa collapse
        if (dy > 0 && child.bottom > child.minimumHeight) {
            pendingCollapse = true
            pendingExpand = false
        }

        // Nếu đang scroll xuống
        if (dy < 0) {
            pendingCollapse = false
            pendingExpand = true
        }
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Accepts a scroll whose axis mask is exactly vertical; any other mask is left to the
        // default decision.
        return (axes == ViewCompat.SCROLL_AXIS_VERTICAL) ||
                super.onStartNestedScroll(
                    parent,
                    child,
                    directTargetChild,
                    target,
                    axes,
                    type
                )
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        type: Int
    ) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type)

        // Each flag is cleared before animating, so a later stop with no new scrolling does
        // nothing.
        if (pendingCollapse) {
            pendingCollapse = false
            child.setExpanded(false, true) // từ từ collapse
        } else if (pendingExpand) {
            pendingExpand = false
            child.setExpanded(true, true) // từ từ expand
        }
    }
}
