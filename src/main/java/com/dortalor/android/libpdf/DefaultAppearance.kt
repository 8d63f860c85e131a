/*
 * Mutable font, size and color holder; toString prints the color array's contents, not its
 * reference.
 */
package com.dortalor.android.libpdf

class DefaultAppearance {
    var font: String? = null
    var size = 0f
    var color = FloatArray(0)
    override fun toString(): String {
        return "DefaultAppearance(font=$font, size=$size, color=${color.contentToString()})"
    }


}
