/*
 * Renders the whole page into snapshotBitmap at the view size and shows it in imageView, inverted
 * or not as invertColor sets. A progress bar is made when none exists, kept invisible, and removed
 * after drawing. One ViewRefresher is posted before drawing and another after it.
 */
package com.dortalor.android.control

import android.graphics.Color
import android.view.View
import android.widget.ProgressBar
import com.ralrono.pdfview.ViewRefresher
import com.app.util.DateFormatter
import com.dortalor.android.libpdf.Cookie

fun PageView.renderPreview() {
    // The view is white while drawing and is set back to transparent at the end.
    setBackgroundColor(Color.WHITE)
    if (progressBar == null) {
        progressBar = ProgressBar(mContext).apply { isIndeterminate = true }
        addView(progressBar)
        progressBar?.visibility = View.INVISIBLE
        // Posted 200 ms later with 0; after drawing, a second one goes to overlayView with 1.
        mHandler.postDelayed(ViewRefresher(this, 0), 200)
    }

    val view = snapshotBitmap
    val patchViewSize = mSize
    // No cookie: its progress and abort live in the native engine, which the stand-in replaces.
    val cookie: Cookie? = null

    // If mSize is null, both sizes become 0; the offset 0,0 starts drawing at the page origin.
    core.drawPage(
        view,
        page,
        patchViewSize?.x ?: 0,
        patchViewSize?.y ?: 0,
        0,
        0,
        cookie
    )

    cookie?.destroy()

    overlayView?.post(ViewRefresher(this, 1))
    removeView(progressBar)
    // Set to null so the next call builds a new progress bar.
    progressBar = null
    imageView?.setImageBitmap(
        snapshotBitmap?.let {
            DateFormatter.invertBitmap(
                it,
                invertColor
            )
        }
    )
    imageView?.invalidate()
    setBackgroundColor(Color.TRANSPARENT)
}
