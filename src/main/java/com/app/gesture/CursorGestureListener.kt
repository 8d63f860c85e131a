package com.app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.dortalor.pdf.reader.presentation.widget.CursorView
import kotlin.jvm.internal.Ref

/**
 * Drags CursorView's thumb along its axis while a drag started on the thumb (possibleChange),
 * keeping it inside the view, and reports the thumb's new position.
 */
class CursorGestureListener(
    private val possibleChange: Ref.BooleanRef,
    private val view: CursorView,
    private val cursorView: AppCompatImageView,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (!possibleChange.element) return false
        if (view.isVertical) {
            val newY = (cursorView.y - distanceY).coerceIn(0f, (view.height - cursorView.height).coerceAtLeast(0).toFloat())
            cursorView.y = newY
            view.lastY = newY
        } else {
            val newX = (cursorView.x - distanceX).coerceIn(0f, (view.width - cursorView.width).coerceAtLeast(0).toFloat())
            cursorView.x = newX
            view.lastX = newX
        }
        view.onScrollerMovingCallback?.invoke(true)
        view.onScrollCallback?.invoke(cursorView.x, cursorView.y)
        view.showCursorView()
        return true
    }
}
