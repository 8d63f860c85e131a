/*
 * Claims vertical nested scrolls for its child but reacts to none of them, so the child stays in
 * place; MainBottomNav uses it when bottom scrolling is off.
 */
package com.dortalor.pdf.reader.presentation.widget

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

class DefaultScrollBehavior : CoordinatorLayout.Behavior<View>() {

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
}
