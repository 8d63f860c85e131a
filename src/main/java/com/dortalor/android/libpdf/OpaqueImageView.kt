/*
 * Image view that always reports itself opaque, so Android can skip drawing whatever lies behind
 * it.
 */
package com.dortalor.android.libpdf

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

class OpaqueImageView(context: Context) : AppCompatImageView(context, null) {
    override fun isOpaque(): Boolean {
        return true
    }
}
