/*
 * Starts an endless scale pulse on the view and stops it when the view leaves the window.
 */
package com.app.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

/**
 * Makes the view beat softly, growing to 105% and back, until it is detached.
 */
fun View.pulse() {
    val animator = ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.05f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.05f)
    ).apply {
        duration = 600L
        repeatCount = ValueAnimator.INFINITE
        // Each 600 ms run alternates direction, so one grow-and-shrink beat takes 1.2 s.
        repeatMode = ValueAnimator.REVERSE
    }
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            animator.cancel()
            // Removed at once, so a later reattach does not restart the pulse.
            removeOnAttachStateChangeListener(this)
        }
    })
    animator.start()
}
