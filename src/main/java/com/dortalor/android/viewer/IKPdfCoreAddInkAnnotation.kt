/*
 * Adds an ink annotation to the core's current page with a fixed stroke width of 5; core.page must
 * be a PDFPage or the cast throws.
 */
package com.dortalor.android.viewer

import android.graphics.PointF
import com.dortalor.android.libpdf.PDFPage

class IKPdfCoreAddInkAnnotation(
    private val core: IKPdfCore,
    private val strokes: Array<Array<PointF>>,
    private val values: FloatArray
) {
    fun addInk() {
        (core.page as PDFPage).addInkAnnotationInternal(
            core.document,
            strokes,
            5f,
            values
        )
    }
}
