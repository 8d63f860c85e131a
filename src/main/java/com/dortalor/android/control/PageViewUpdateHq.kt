package com.dortalor.android.control

import android.graphics.Point
import android.graphics.Rect
import com.app.util.DateFormatter
import com.dortalor.android.libpdf.Cookie

/**
 * viewArea is the full page size; patchArea is the patch's place within it.
 */
fun PageView.updateHq(update: Boolean, viewArea: Point, patchArea: Rect) {
    val viewPatch = patchBitmap
    val patchViewSize = viewArea
    val pageRelViewArea = patchArea
    val pageViewSize = viewArea

    val pw = pageRelViewArea.width()
    val ph = pageRelViewArea.height()

    // No cookie: its progress and abort live in the native engine, which the stand-in replaces.
    val cookie: Cookie? = null
    if (update) {
// Render the patch without taking the core's lock.
        core.drawPage(
            viewPatch, page,
            pageViewSize.x, pageViewSize.y,
            pageRelViewArea.left, pageRelViewArea.top, cookie
        )
        // Both branches free the cookie after their draw.
        cookie?.destroy()
    } else {
// Render the patch while holding the core's lock.
        synchronized(core) {
            core.drawPage(
                viewPatch, page,
                pageViewSize.x, pageViewSize.y,
                pageRelViewArea.left, pageRelViewArea.top, cookie
            )
        }
        cookie?.destroy()
    }

    // Stores the size and area just drawn for the shown patch.
    hqSize = patchViewSize
    hqRect = patchArea

    hqImageView?.setImageBitmap(
        patchBitmap?.let { DateFormatter.invertBitmap(it, invertColor) }
    )

    hqImageView?.apply {
        // Places the patch view over patchArea; (100, 200, 400, 500) gives 300 by 300 at 100, 200.
        layout(
            hqRect?.left ?: 0,
            hqRect?.top ?: 0,
            hqRect?.right  ?: 0,
            hqRect?.bottom ?: 0
        )
    }
}
