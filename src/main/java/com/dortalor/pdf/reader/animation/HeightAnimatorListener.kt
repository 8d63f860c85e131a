/*
 * Applies each frame of a ValueAnimator to a ViewGroup by writing the current animated value into
 * the group's layout height, so the view grows or shrinks as the animation runs.
 */
package com.dortalor.pdf.reader.animation

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.core.view.updateLayoutParams

class HeightAnimatorListener(private val target: ViewGroup, private val mode: Int) :
    AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) = when (mode) {
        0 -> target.updateLayoutParams<LayoutParams> {
            // The animator must produce Int values, as ValueAnimator.ofInt does; a float animator
            // makes this cast throw on the first frame.
            height = valueAnimator.animatedValue as Int
        }

        else -> target.updateLayoutParams<LayoutParams> {
            height = valueAnimator.animatedValue as Int
        }
    }

}
