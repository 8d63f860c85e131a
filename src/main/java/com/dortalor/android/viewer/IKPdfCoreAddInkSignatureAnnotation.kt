/*
 * Adds an ink signature annotation to the core's current page with the caller's stroke width;
 * core.page must be a PDFPage or the cast throws ClassCastException.
 */
package com.dortalor.android.viewer

import android.graphics.PointF
import com.dortalor.android.libpdf.PDFPage

class IKPdfCoreAddInkSignatureAnnotation(
    private val core: IKPdfCore,
    private val strokes: Array<Array<PointF>>,
    private val width: Float,
    private val values: FloatArray
) {
    fun addInk() {
        (core.page as PDFPage).addInkSignatureAnnotationInternal(
            core.document,
            strokes,
            width,
            values
        )
    }
}
