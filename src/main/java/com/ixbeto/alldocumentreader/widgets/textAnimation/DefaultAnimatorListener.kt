/*
 * No-op AnimatorListener base: all four callbacks do nothing, so open subclasses override only the
 * events they need.
 */
package com.ixbeto.alldocumentreader.widgets.textAnimation

import android.animation.Animator

internal open class DefaultAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
