package com.pelveno.extract

/**
 * One paragraph of a page: its text, its lines, and its translation once there is one.
 */
data class TextParagraph(
    @JvmField val text: String,
    @JvmField val textLines: List<TextLine>,
    @JvmField val translatedText: String = ""
)
