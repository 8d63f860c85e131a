package com.app.view

import android.view.View

/** Hiding helpers for the reader's transient views (toast, title). */
object ViewUtils {
    /** Fades view out over 300 ms, then removes it from the layout, ready to be shown again. */
    @JvmStatic
    fun fadeOut(view: View) {
        view.animate().alpha(0f).setDuration(300L).withEndAction {
            view.visibility = View.GONE
            view.alpha = 1f
        }.start()
    }

    /** Removes view from the layout at once. */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
