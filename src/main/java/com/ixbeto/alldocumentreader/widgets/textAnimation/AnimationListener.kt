/*
 * Callback invoked when an HTextView's animation ends; the view may be null.
 */
package com.ixbeto.alldocumentreader.widgets.textAnimation

interface AnimationListener {
    fun onAnimationEnd(hTextView: HTextView?)
}
