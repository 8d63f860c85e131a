package com.tallator.text

import com.dortalor.android.control.TextWord
import com.dortalor.android.libpdf.TextProcessor

/** Collects the selected words as text: words of a line joined by spaces, lines by newlines. */
class TextAppender(private val out: StringBuilder) : TextProcessor {
    private val line = StringBuilder()

    override fun onStartLine() {
        line.setLength(0)
    }

    override fun onWord(word: TextWord) {
        if (line.isNotEmpty()) line.append(' ')
        line.append(word.w)
    }

    override fun onEndLine() {
        if (line.isEmpty()) return
        if (out.isNotEmpty()) out.append('\n')
        out.append(line)
    }

    override fun onNoLine() {
    }
}
