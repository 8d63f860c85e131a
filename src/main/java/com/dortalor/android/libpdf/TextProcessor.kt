/*
 * Receives a selection pass: start, matched words and end for each line, or only onNoLine.
 */
package com.dortalor.android.libpdf

import com.dortalor.android.control.TextWord

interface TextProcessor {
    fun onStartLine()
    fun onWord(word:TextWord)
    fun onEndLine()
    fun onNoLine()
}
