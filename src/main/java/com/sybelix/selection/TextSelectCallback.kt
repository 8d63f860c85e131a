package com.sybelix.selection

import android.graphics.PointF
import android.graphics.RectF
import com.dortalor.android.control.TextWord
import com.dortalor.android.libpdf.TextProcessor
import kotlin.jvm.internal.Ref

/**
 * Turns a text selection into markup quads: for each selected line, the box around its selected
 * words becomes four points (left bottom, right bottom, right top, left top) added to quads.
 * lineRect holds the box of the line being read. kind names the use; PageView's markup is 6.
 */
class TextSelectCallback(
    val kind: Int,
    private val lineRect: Ref.ObjectRef<Any?>,
    private val quads: MutableList<Any>
) : TextProcessor {
    override fun onStartLine() {
        lineRect.element = RectF()
    }

    override fun onWord(word: TextWord) {
        (lineRect.element as? RectF)?.union(word)
    }

    override fun onEndLine() {
        val rect = lineRect.element as? RectF ?: return
        if (!rect.isEmpty) {
            quads.add(PointF(rect.left, rect.bottom))
            quads.add(PointF(rect.right, rect.bottom))
            quads.add(PointF(rect.right, rect.top))
            quads.add(PointF(rect.left, rect.top))
        }
    }

    override fun onNoLine() {
    }
}
