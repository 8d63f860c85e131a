package com.dortalor.android.control

import com.app.util.DateFormatter
import com.dortalor.android.libpdf.Cookie

fun PageView.update() {
    val viewPatch = snapshotBitmap
    val patchViewSize = mSize
    val cookie = Cookie()
    // Holds the core's lock only for the draw.
    synchronized(core) {
        core.drawPage(
            viewPatch,
            page,
            patchViewSize?.x ?: 0,
            patchViewSize?.y ?: 0,
            0,
            0,
            cookie
        )
    }

    // The cookie lives for one draw only.
    cookie.destroy()

    // The snapshot is inverted per invertColor before display; null clears the image.
    imageView?.setImageBitmap(
        snapshotBitmap?.let {
            DateFormatter.invertBitmap(
                it,
                invertColor
            )
        }
    )
    imageView?.invalidate()
}
