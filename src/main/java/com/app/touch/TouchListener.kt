package com.app.touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * On the scrollbar thumb (kind 1): a press on the thumb marks that a drag may start; the touch
 * then goes on to the cursor view around it, which does the dragging.
 */
class TouchListener(private val possibleChange: Ref.BooleanRef, private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (kind == 1 && event.actionMasked == MotionEvent.ACTION_DOWN) {
            possibleChange.element = true
        }
        return false
    }
}
