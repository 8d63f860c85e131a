package com.pelveno.text

import com.tom_roush.pdfbox.pdmodel.font.PDFont
import com.tom_roush.pdfbox.text.TextPosition

/**
 * One glyph run of a page's text as PDFTextStripper reports it, in the page's upright
 * coordinates (points, y growing downwards).
 */
class TextRun(val position: TextPosition) {
    val text: String get() = position.unicode ?: ""
    val left: Float get() = position.xDirAdj
    val right: Float get() = position.xDirAdj + position.widthDirAdj
    val height: Float get() = position.heightDir
    val font: PDFont get() = position.font
    val fontSize: Float get() = position.fontSizeInPt

    fun xPosition(): Float = left

    /** The top of the run: its baseline less its height. */
    fun yPosition(): Float = position.yDirAdj - position.heightDir
}
