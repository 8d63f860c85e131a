package com.app.utils

import android.animation.ObjectAnimator
import android.view.View

/**
 * Shakes the view sideways for a moment, as a sign that what it holds was refused.
 */
fun View.shake() {
    ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
        .setDuration(300L)
        .start()
}
