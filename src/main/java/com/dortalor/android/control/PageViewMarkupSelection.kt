/*
 * Adds a text-markup annotation over the given points on one page and then refreshes the patch,
 * the page and the annotations. The addition is wrapped in a named operation when the document is
 * a PDFDocument. Afterwards the text selection is cleared.
 */
package com.dortalor.android.control

import android.graphics.PointF
import com.dortalor.android.libpdf.PDFDocument
import com.dortalor.android.libpdf.PDFPage
import com.dortalor.android.viewer.IKPdfCore

suspend fun PageView.markupSelection(
    page: Int,
    points: ArrayList<PointF>,
    type: AnnotationType
) {
    val quadPoints = points.toTypedArray()
    val operationName = "addMarkup_$type"
    (core.document as? PDFDocument)?.apply {
        beginOperation(operationName)
    }
    // The page is changed first so that core.page is the target page; the cast below throws if it
    // is not a PDFPage.
    core.gotoPage(page)

    // Markup colour chosen by the annotation type's ordinal
    val color = when (type.ordinal) {
        8 -> IKPdfCore.AnnotationColor.HIGHLIGHT.color
        9 -> IKPdfCore.AnnotationColor.UNDERLINE.color
        // Ordinals 11 and 15 share one colour, and any ordinal not listed falls back to the
        // highlight colour.
        11 -> IKPdfCore.AnnotationColor.STRIKETHROUGH.color
        15 -> IKPdfCore.AnnotationColor.STRIKETHROUGH.color
        else -> IKPdfCore.AnnotationColor.HIGHLIGHT.color
    }

    (core.page as PDFPage).addFilterAnnotation(
        core.document,
        quadPoints,
        type,
        color
    )

    (core.document as? PDFDocument)?.apply {
        endOperation()
    }

    updateHqPatch(fromTouch = true)
    refreshPage()
    reloadAnnotations()
    textSelectionRect = null
    overlayView?.invalidate()
}
