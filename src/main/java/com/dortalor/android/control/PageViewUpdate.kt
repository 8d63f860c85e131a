package com.dortalor.android.control

import com.app.util.DateFormatter
import com.dortalor.android.libpdf.Cookie

fun PageView.update() {
    val viewPatch = snapshotBitmap
    val patchViewSize = mSize
    // No cookie: its progress and abort live in the native engine, which the stand-in replaces.
    val cookie: Cookie? = null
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
    cookie?.destroy()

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
