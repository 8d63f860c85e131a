package com.app.gesture

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.dortalor.pdf.reader.presentation.widget.CursorView
import kotlin.jvm.internal.Ref

/**
 * Feeds CursorView's touches to its gesture detector; when a thumb drag ends it clears the drag
 * flag and reports that the scroller stopped moving.
 */
class CursorTouchListener(
    private val view: CursorView,
    private val possibleChange: Ref.BooleanRef,
    private val detector: GestureDetector,
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val handled = detector.onTouchEvent(event)
        val dragging = possibleChange.element
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            if (dragging) {
                possibleChange.element = false
                view.onScrollerMovingCallback?.invoke(false)
            }
        }
        return handled || dragging
    }
}
