package com.dortalor.sdk.ik_sdk.push

import android.graphics.Bitmap
import com.dortalor.android.sdk.core.fcm.IkmCoreFMService
import com.ralrono.t1.w

/** Resizes [bitmap] for the large icon and attaches it onto [builder]. */
internal class LargeIconLoader(
    private val service: IkmCoreFMService,
    private val bitmap: Bitmap,
    private val builder: w
) {
    /** Returns null (large icon omitted) if the icon can't be resized. */
    fun load(): w? {
        // The limit here is 1024 * 80 = 81920, much smaller than the big picture's 1024000.
        val icon = IkmCoreFMService.scaleBitmap(service,bitmap, 1024 * 80) ?: return null
        return builder.apply {
            d(icon)
        }
    }

}
