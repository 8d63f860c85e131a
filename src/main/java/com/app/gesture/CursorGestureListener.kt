package com.app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.dortalor.pdf.reader.presentation.widget.CursorView
import kotlin.jvm.internal.Ref

/**
 * Drags the scrollbar thumb along the cursor view's axis while a drag started on the thumb, kept
 * inside the view, and reports the thumb's new position through onScrollCallback.
 */
class CursorGestureListener(
    private val possibleChange: Ref.BooleanRef,
    private val cursorView: CursorView,
    private val thumb: AppCompatImageView,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean = possibleChange.element

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (!possibleChange.element) return false
        val position = if (cursorView.isVertical) {
            (thumb.y - distanceY).coerceIn(0f, (cursorView.height - thumb.height).coerceAtLeast(0).toFloat())
        } else {
            (thumb.x - distanceX).coerceIn(0f, (cursorView.width - thumb.width).coerceAtLeast(0).toFloat())
        }
        cursorView.onScrollerMovingCallback?.invoke(true)
        cursorView.moveCursor(position)
        cursorView.onScrollCallback?.invoke(thumb.x, thumb.y)
        return true
    }
}
