package com.app.util

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import androidx.appcompat.content.res.AppCompatResources

object DateFormatter {
    /** The bitmap itself, or with invert a copy whose colours are inverted (night mode). */
    @JvmStatic
    fun invertBitmap(bitmap: Bitmap, invert: Boolean): Bitmap {
        if (!invert) return bitmap
        val out = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
        val paint = Paint().apply {
            colorFilter = ColorMatrixColorFilter(
                ColorMatrix(
                    floatArrayOf(
                        -1f, 0f, 0f, 0f, 255f,
                        0f, -1f, 0f, 0f, 255f,
                        0f, 0f, -1f, 0f, 255f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            )
        }
        Canvas(out).drawBitmap(bitmap, 0f, 0f, paint)
        return out
    }

    @JvmStatic
    fun applyColorInversion(bitmap: Bitmap, invert: Boolean): Bitmap = invertBitmap(bitmap, invert)

    /**
     * The colour list at index of the style: a referenced colour-list resource when there is one,
     * else the array's own value; null when the style leaves it unset.
     */
    @JvmStatic
    fun getColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? {
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                AppCompatResources.getColorStateList(context, resourceId)?.let { return it }
            }
        }
        return attributes.getColorStateList(index)
    }
}
