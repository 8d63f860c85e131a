/*
 * Draws page position of holder.core into a new ARGB_8888 bitmap of the given size, untouched when
 * core is null.
 */
package com.dortalor.android.control

import android.graphics.Bitmap

internal fun previewPageBitmap(
    width: Int,
    height: Int,
    holder: PdfReaderController,
    position: Int
): Bitmap {
    val bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    holder.core?.drawPage(bm, position, width, height, 0, 0, null)
    return bm
}
