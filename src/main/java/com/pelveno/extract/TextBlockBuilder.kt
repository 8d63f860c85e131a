package com.pelveno.extract

import android.content.Context
import com.dortalor.pdf.reader.presentation.translate.pdf.helper.FontStyle
import com.dortalor.pdf.reader.presentation.translate.pdf.helper.LanguageCode
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.text.PDFTextStripper
import com.tom_roush.pdfbox.text.TextPosition
import com.pelveno.text.TextRun
import java.io.IOException
import java.io.InputStream
import kotlin.math.abs

class TextBlockBuilder(val context: Context) : PDFTextStripper() {

    val languageCode = LanguageCode.EN
    var inputStream: InputStream? = null

    val blocks = ArrayList<TextParagraph>()
    var pendingLine: TextRun? = null
    var lastLine: TextRun? = null
    var lineSpacingFactor = 2.5f

    val pendingLines = ArrayList<TextLine>()

    fun groupLines2(cur: ArrayList<TextLine>, lines: List<TextRun>) {
        // Runs sharing the same vertical position form one line
        val grouped = lines.groupBy { it.yPosition() }
        val merged = mutableListOf<TextLine>()

        grouped.forEach { (_, groupLines) ->
            val first = groupLines.first()
            val last = groupLines.last()

            val combinedText = groupLines.joinToString(separator = "") { it.text }
            if (combinedText.trim().isEmpty()) return@forEach

            // Depends on run order; abs keeps the width positive if runs come right to left.
            val textWidth = last.right - first.left
            // Taken from the last run's font name; the case-sensitive "Bold" check comes first, so
            // "BoldLight" gives BOLD.
            val style = (last.font.name ?: "").let { fontName ->
                when {
                    fontName.contains("Bold") -> FontStyle.BOLD
                    fontName.contains("Thin") || fontName.contains("Light") -> FontStyle.THIN
                    else -> FontStyle.REGULAR
                }
            }
            val mergedLine = TextLine(
                combinedText,
                abs(textWidth),
                last.height,
                first.xPosition(),
                first.yPosition(),
                last.fontSize,
                0f,
                0f,
                0f,
                style
            )
            merged.add(mergedLine)
        }
        if (merged.isNotEmpty()) {
            cur.addAll(merged)
            lastLine = lines.last()
        }
    }

    fun flushLines2(cur: ArrayList<TextLine>, lines: List<TextRun>?) {
        if (cur.isNotEmpty()) {
            // Trailing whitespace is trimmed so lines join with exactly one space.
            val paragraphText = cur.joinToString(separator = " ") { it.text.trimEnd() }
            blocks.add(
                TextParagraph(
                    paragraphText,
                    cur.clone() as List<TextLine>,
                    ""
                )
            )
            cur.clear()
        }

        // A null list only closes the current paragraph; otherwise the given runs start the next
        // one.
        if (lines != null) {
            groupLines2(cur, lines)
        }
    }

    /** The paragraphs read so far, the name the translate screen reads them by. */
    val paragraphs: List<TextParagraph> get() = blocks

    /**
     * Each line the stripper writes joins the current paragraph, unless it lies further below the
     * previous line than lineSpacingFactor times that line's height: then the paragraph is closed
     * and the line starts the next one.
     */
    @Throws(IOException::class)
    override fun writeString(text: String?, textPositions: MutableList<TextPosition>?) {
        val runs = textPositions?.map { TextRun(it) }?.filter { it.text.isNotEmpty() }.orEmpty()
        if (runs.isEmpty()) return
        val previous = lastLine
        val top = runs.first().yPosition()
        val isNewParagraph = previous != null &&
            (top - previous.yPosition() > previous.height * lineSpacingFactor || top < previous.yPosition())
        if (isNewParagraph) {
            flushLines2(pendingLines, runs)
        } else {
            groupLines2(pendingLines, runs)
        }
        pendingLine = runs.last()
    }

    /** A page's last paragraph ends with the page. */
    @Throws(IOException::class)
    override fun writePageEnd() {
        flushLines2(pendingLines, null)
        lastLine = null
        super.writePageEnd()
    }

    /** Reads the pages from startPage to endPage of document into blocks. */
    fun build(document: PDDocument) {
        blocks.clear()
        getText(document)
        flushLines2(pendingLines, null)
    }
}
