/*
 * A word made from extracted text characters, whose RectF bounds grow to the union of the
 * characters' quads as each character is added.
 */
package com.dortalor.android.control

import android.graphics.RectF
import com.dortalor.android.libpdf.StructuredText
import kotlin.math.max
import kotlin.math.min

class TextWord : RectF() {
    var w: String = ""

    // Grows the bounding box to cover the character's quad and appends it
    fun add(tc: StructuredText.TextChar) {
        // The first character sets the bounds outright, so the rect's initial zero bounds never
        // enter the union.
        if (w.isEmpty()) {
            left = tc.quad.ul_x
            top = tc.quad.ul_y
            right = tc.quad.lr_x
            bottom = tc.quad.lr_y
        } else {
            left = min(left, tc.quad.ul_x)
            top = min(top, tc.quad.ul_y)
            right = max(right, tc.quad.lr_x)
            bottom = max(bottom, tc.quad.lr_y)
        }
        w += tc.c.toChar()
    }

    val x0: Float get() = left
    val x1: Float get() = right
    val y0: Float get() = top
    val y1: Float get() = bottom
}
