/*
 * Adds an ink annotation from the point arrays in opaque red, inside an addInk operation when the
 * document is a PDFDocument, then reloads and redraws.
 */
package com.dortalor.android.control

import android.graphics.Color
import android.graphics.PointF
import com.dortalor.android.libpdf.PDFDocument

suspend fun PageView.saveDraw(pageIndex: Int, quadPoints: Array<Array<PointF>>){
    val operationName = "addInk"
    (core.document as? PDFDocument)?.apply { beginOperation(operationName) }

    // Color.RED gives 1, 0, 0, 1 once each channel is divided by 255.
    val squiggleColor = floatArrayOf(
        Color.red(Color.RED) / 255f,
        Color.green(Color.RED) / 255f,
        Color.blue(Color.RED) / 255f,
        Color.alpha(Color.RED) / 255f,
    )

    core.addInkAnnotation(pageIndex, quadPoints, squiggleColor)

    (core.document as? PDFDocument)?.apply { this.endOperation() }
    reloadAnnotations()
    refreshPage()
    updateHqPatch(fromTouch = true)
}
