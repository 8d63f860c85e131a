/*
 * A Markwon link span that keeps the default link drawing but forces the text to the app's primary
 * color.
 */
package com.dortalor.pdf.reader.di

import android.content.Context
import android.text.TextPaint
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.LinkResolver
import androidx.core.content.ContextCompat
import io.noties.markwon.core.spans.LinkSpan

class PrimaryColorLinkSpan(
    private val context: Context,
    theme: MarkwonTheme,
    link: String,
    clickHandler: LinkResolver
) : LinkSpan(theme, link, clickHandler) {

    override fun updateDrawState(tp: TextPaint) {
        super.updateDrawState(tp)
        // Runs after super so this color replaces the link color that the theme set.
        tp.color = ContextCompat.getColor(context, R.color.primary)
    }
}
