package com.dortalor.pdf.reader.di

import android.content.Context
import android.text.TextPaint
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.core.plugin.MarkwonConfiguration
import com.core.component.CommonComponent
import com.core.compat.ContextColorCompat
import io.noties.markwon.core.spans.LinkSpan

class PrimaryColorLinkSpan(
    private val context: Context,
    theme: MarkwonConfiguration,
    link: String,
    clickHandler: CommonComponent
) : LinkSpan(theme, link, clickHandler) {

    override fun updateDrawState(tp: TextPaint) {
        // super runs first, so its color is replaced by the primary color while its other paint
        // settings stay.
        super.updateDrawState(tp)
        tp.color = ContextColorCompat.getColor(context, R.color.primary)
    }
}
