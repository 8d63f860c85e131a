/*
 * Hides the bottom bar as content scrolls down and brings it back on scroll up, working as a
 * CoordinatorLayout behavior. Only vertical nested scrolls are accepted. Each pre-scroll first
 * shifts the bar by the scroll delta. When the direction disagrees with isBottomHidden, it then
 * animates the bar to fully hidden or fully shown.
 */
package com.dortalor.pdf.reader.presentation.widget

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R

class BottomLayoutScrollBehavior(context: Context) : CoordinatorLayout.Behavior<View>() {

    private val hideDistance: Float =
        context.resources.getDimensionPixelSize(R.dimen.dp_56).toFloat()

    private var isBottomHidden: Boolean = false

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // The child must be a ConstraintLayout or this cast throws. Nothing is written to
        // consumed, so the scrolling view still receives all of dy.
        val _bottomBar = child as ConstraintLayout

        val newTranslation = _bottomBar.translationY + dy
        _bottomBar.translationY = newTranslation.coerceIn(0f, hideDistance)

        if (dy > 0 && !isBottomHidden) {
            _bottomBar.animate().translationY(hideDistance)
            isBottomHidden = true
        } else if (dy < 0 && isBottomHidden) {
            _bottomBar.animate().translationY(0f)
            isBottomHidden = false
        }
    }
}
