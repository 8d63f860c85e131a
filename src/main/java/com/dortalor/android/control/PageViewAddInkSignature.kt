/*
 * Adds an ink annotation to the page and tries to scale it into rect. It then redraws the page and
 * selects the first annotation, passing the colour to the core as RGBA floats.
 */
package com.dortalor.android.control

import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF

suspend fun PageView.addInkSignature(pageIndex: Int, quadPoints: Array<Array<PointF>>, strokeWidth: Float, color: Int, rect: RectF) {
    // Each channel is divided by 255; for example, a channel of 128 becomes about 0.502.
    val squiggleColor = floatArrayOf(
        Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, Color.alpha(color) / 255f
    )
    core.addSignatureInk(pageIndex, quadPoints, strokeWidth, squiggleColor)
    reloadAnnotations()
    selectedIndex = 0
    // A failure while scaling is ignored, so the ink keeps its drawn size and the refresh below
    // still runs.
    try {
        scaleInkToRect(rect)
    } catch (_: Throwable) {
    }
    reloadAnnotations()
    refreshPage()
    updateHqPatch(fromTouch = true)
    setSelectedRect(annotations.firstOrNull())
    pdfAnnotations.firstOrNull().let { selectedAnnotation = it }
    hqValid = false
}
