package com.app.gesture

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.dortalor.pdf.reader.presentation.widget.CursorView
import kotlin.jvm.internal.Ref

/**
 * Feeds the cursor view's touches to its gesture detector; when the finger leaves after a drag
 * of the thumb, the drag ends and the scroller counts as no longer moving.
 */
class CursorTouchListener(
    private val cursorView: CursorView,
    private val possibleChange: Ref.BooleanRef,
    private val detector: GestureDetector,
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val dragging = possibleChange.element
        detector.onTouchEvent(event)
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (possibleChange.element) {
                possibleChange.element = false
                cursorView.onScrollerMovingCallback?.invoke(false)
            }
        }
        return dragging
    }
}
