package com.app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.dortalor.android.control.ReaderView

/**
 * Ends the reader's double-tap zoom (kind 5): when the zoom animation ends or is cancelled, the
 * reader leaves its zooming state and the displayed page is drawn sharp at the new scale.
 */
class ReaderAnimatorListener(private val readerView: ReaderView, val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        readerView.zoomAnimating = false
        ReaderView.setZoomState(readerView, false)
        readerView.requestLayout()
        readerView.displayedView?.let { readerView.post(com.ralrono.pdfview.PageViewTask(readerView, it, 0)) }
    }

    override fun onAnimationCancel(animation: Animator) {
        readerView.zoomAnimating = false
        ReaderView.setZoomState(readerView, false)
    }
}
