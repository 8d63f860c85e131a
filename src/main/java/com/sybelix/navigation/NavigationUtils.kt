package com.sybelix.navigation

import android.graphics.Color

object NavigationUtils {
    /** An annotation colour (gray, RGB or CMYK components from 0 to 1) as an opaque colour int. */
    @JvmStatic
    fun toTextColor(color: FloatArray): Int {
        fun c(v: Float) = (v.coerceIn(0f, 1f) * 255 + 0.5f).toInt()
        return when (color.size) {
            1 -> Color.rgb(c(color[0]), c(color[0]), c(color[0]))
            3 -> Color.rgb(c(color[0]), c(color[1]), c(color[2]))
            4 -> Color.rgb(
                c((1 - color[0]) * (1 - color[3])),
                c((1 - color[1]) * (1 - color[3])),
                c((1 - color[2]) * (1 - color[3]))
            )
            else -> Color.BLACK
        }
    }
}
