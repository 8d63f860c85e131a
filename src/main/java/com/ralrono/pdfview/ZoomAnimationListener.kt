/*
 * Animates zoom around a fixed focus point: each tick sets the reader's scale to the animated
 * value clamped to 1–8, reports the new scale, then shifts the scroll offsets so the focus point
 * keeps its screen position on the current page, and requests layout.
 */
package com.ralrono.pdfview

import android.animation.ValueAnimator
import android.view.View
import androidx.core.math.MathUtils
import com.dortalor.android.control.ReaderView

class ZoomAnimationListener(
    val readerView: ReaderView,
    val focusX: Float,
    val focusY: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val oldScale = readerView.scale
        readerView.scale = MathUtils.clamp(
            valueAnimator.animatedValue as Float,
            1f,
            8f
        )
        readerView.onDocumentScaleChange?.invoke(readerView.scale)

        // The ratio of the new scale to the old scale for this tick only, so the scroll correction
        // adds up across ticks.
        val scaleDiff = readerView.scale / oldScale

        val pageView = readerView.childViews[readerView.currentPage] as View?
        pageView?.let {
            val left = pageView.left
            val x = focusX.toInt() - (left + readerView.xScroll)
            val top = pageView.top
            val y = focusY.toInt() - (top + readerView.yScroll)
            val scrollX = readerView.xScroll
            var newScrollX = x.toFloat()
            // Shifts the scroll by x × (1 − ratio); for example, x = 100 and a ratio of 1.5 move
            // the scroll by −50.
            newScrollX = (newScrollX - (newScrollX * scaleDiff)) + scrollX
            readerView.xScroll = newScrollX.toInt()

            val scrollY = readerView.yScroll
            var newScrollY = y.toFloat()
            newScrollY = (newScrollY - (newScrollY * scaleDiff)) + scrollY
            readerView.yScroll = newScrollY.toInt()

            readerView.requestLayout()
        }
    }
}
