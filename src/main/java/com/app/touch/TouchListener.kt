package com.app.touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * On the cursor's thumb: a press there marks a drag as possible (possibleChange); the touch is
 * left to the parent, whose listener does the drag. kind tells the users apart (1: CursorView).
 */
class TouchListener(
    private val possibleChange: Ref.BooleanRef,
    private val kind: Int,
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            possibleChange.element = true
        }
        return false
    }
}
