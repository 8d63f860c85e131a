package com.dortalor.sdk.ik_sdk.push

import android.graphics.Bitmap
import androidx.core.graphics.drawable.IconCompat
import com.dortalor.android.sdk.core.fcm.IkmCoreFMService
import com.ralrono.t1.t
import com.ralrono.t1.w

/** Resizes [bitmap] for the big picture style and attaches it onto [builder]. */
internal class BigPictureIconLoader(
    private val service: IkmCoreFMService,
    private val bitmap: Bitmap,
    private val builder: w
) {
    /** Returns null (big picture omitted) if the icon can't be resized. */
    fun load(): w? {
        // If scaleBitmap returns null, load returns null and builder is left untouched.
        val icon = IkmCoreFMService.scaleBitmap(service,bitmap, 1024000) ?: return null
        val inbox = t(5).also {
            it.c_3 = IconCompat(1).also { iconCompat ->
                iconCompat.b = icon
            }
        }
        // builder is changed in place and the same instance is returned.
        builder.e(inbox)
        return builder
    }

}
