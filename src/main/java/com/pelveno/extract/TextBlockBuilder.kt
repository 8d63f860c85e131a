/*
 * Builds paragraphs from the text a PDFBox stripper emits. Each run passed to writeString becomes
 * TextLine entries in pendingLines. When a run lands too far vertically from lastLine, the pending
 * lines are first joined into a TextParagraph in blocks. endDocument flushes whatever is still
 * pending.
 */
package com.pelveno.extract

import android.content.Context
import com.dortalor.pdf.reader.presentation.translate.pdf.helper.FontStyle
import com.dortalor.pdf.reader.presentation.translate.pdf.helper.LanguageCode
import com.tom_roush.pdfbox.text.PDFTextStripper
import com.pelveno.text.TextRun
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.text.TextPosition
import java.io.InputStream
import kotlin.math.abs

class TextBlockBuilder(val context: Context) : PDFTextStripper() {

    val languageCode = LanguageCode.EN
    var inputStream: InputStream? = null

    val blocks = ArrayList<TextParagraph>()
    var pendingLine: TextRun? = null
    var lastLine: TextRun? = null
    /**
     * This is a vertical gap limit in multiples of the previous run's height. With height 10 the
     * limit is 25, so a run 30 units above or below starts a new paragraph, and one 20 away does
     * not.
     */
    var lineSpacingFactor = 2.5f

    val pendingLines = ArrayList<TextLine>()

    /**
     * Each run the stripper writes joins the current paragraph, unless it lies further below the
     * last run than lineSpacingFactor times that run's height: then the paragraph is closed first.
     */
    override fun writeString(text: String, textPositions: MutableList<TextPosition>) {
        if (textPositions.isEmpty()) return
        val run = TextRun.of(text, textPositions)
        val previous = lastLine
        if (previous != null && abs(run.yPosition() - previous.yPosition()) > lineSpacingFactor * previous.height) {
            flushLines2(pendingLines, listOf(run))
        } else {
            groupLines2(pendingLines, listOf(run))
        }
    }

    /** Closes the last paragraph of the page range. */
    override fun endDocument(document: PDDocument?) {
        flushLines2(pendingLines, null)
        // Reset so the next run is not measured against this document's last run.
        lastLine = null
        super.endDocument(document)
    }

    /**
     * Merges runs with equal yPosition into one TextLine each and drops whitespace-only results.
     * lastLine moves only if some line survives.
     */
    fun groupLines2(cur: ArrayList<TextLine>, lines: List<TextRun>) {
        // Runs sharing the same vertical position form one line
        val grouped = lines.groupBy { it.yPosition() }
        val merged = mutableListOf<TextLine>()

        grouped.forEach { (_, groupLines) ->
            val first = groupLines.first()
            val last = groupLines.last()

            val combinedText = groupLines.joinToString(separator = "") { it.text }
            if (combinedText.trim().isEmpty()) return@forEach

            // The width spans from the first run's left to the last run's right, and abs keeps it
            // positive when the runs are reversed.
            val textWidth = last.right - first.left
            // Bold is tested first, so a name with both Bold and Light counts as BOLD, and a
            // missing name gives REGULAR.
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
                last.baseline,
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

    /**
     * The paragraph text is the pending lines joined by single spaces after trimming trailing
     * whitespace; a non-null lines then starts the next paragraph.
     */
    fun flushLines2(cur: ArrayList<TextLine>, lines: List<TextRun>?) {
        if (cur.isNotEmpty()) {
            val paragraphText = cur.joinToString(separator = " ") { it.text.trimEnd() }
            // The list is copied because cur is cleared and reused right after, and storing cur
            // itself would leave the paragraph empty.
            blocks.add(
                TextParagraph(
                    text = paragraphText,
                    textLines = cur.clone() as List<TextLine>,
                    translatedText = ""
                )
            )
            cur.clear()
        }

        if (lines != null) {
            groupLines2(cur, lines)
        }
    }
}
