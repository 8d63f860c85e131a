package com.sybelix.scaling

object StringFormatter {
    /** Maps value from a range starting at origin onto one starting at targetOrigin, scaled by scale. */
    @JvmStatic
    fun scaleValue(value: Float, origin: Float, scale: Float, targetOrigin: Float): Float =
        (value - origin) * scale + targetOrigin
}
