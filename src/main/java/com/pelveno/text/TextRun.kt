package com.pelveno.text

import com.tom_roush.pdfbox.pdmodel.font.PDFont
import com.tom_roush.pdfbox.text.TextPosition

/**
 * One run of text as the text stripper hands it over: its text, its horizontal extent, height,
 * font and font size (baseline), and where it starts on the page.
 */
class TextRun(
    val text: String,
    val left: Float,
    val right: Float,
    val height: Float,
    val baseline: Float,
    val font: PDFont,
    private val x: Float,
    private val y: Float
) {
    fun xPosition(): Float = x

    fun yPosition(): Float = y

    companion object {
        /** The run of [text] made of [positions] (not empty). */
        fun of(text: String, positions: List<TextPosition>): TextRun {
            val first = positions.first()
            val last = positions.last()
            return TextRun(
                text,
                first.xDirAdj,
                last.xDirAdj + last.widthDirAdj,
                positions.maxOf { it.heightDir },
                first.fontSizeInPt,
                first.font,
                first.xDirAdj,
                first.yDirAdj
            )
        }
    }
}
