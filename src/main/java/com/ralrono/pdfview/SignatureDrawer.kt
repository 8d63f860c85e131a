package com.ralrono.pdfview

import android.graphics.PointF

/** One stroke of the signature pad: its colour, thickness and points, oldest first. */
data class SignatureDrawer(
    @JvmField val color: Int,
    @JvmField val thickness: Int,
    @JvmField val points: List<PointF>,
)
