/*
 * Copies an annotation's styling and size limits into a PDFAnnotationData, mapping borderWidth to
 * strokeSize; JvmName keeps the class name Java callers see.
 */
@file:JvmName("PDFAnnotationDataKt")

package com.dortalor.android.libpdf

fun PDFAnnotation.toPDFAnnotationData(): PDFAnnotationData {
    return PDFAnnotationData(
        textSize = this.textSize,
        textColor = this.textColor,
        strokeSize = this.borderWidth,
        strokeColor = this.color,
        contents = this.contents,
        type = this.type,
        maxWidth = this.maxWidth,
        maxHeight = this.maxHeight
    )
}
