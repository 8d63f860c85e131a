package com.dortalor.android.libpdf

import android.graphics.RectF
import com.dortalor.android.control.TextWord

class TextSelector {
    fun select(
        mText: Array<out Array<TextWord>>?,
        mSelectBox: RectF?,
        tp: TextProcessor
    ) {
        // These inputs return without any callback, not even onNoLine.
        if (mText == null || (mSelectBox == null) || mText.size == 0) {
            return
        }
        val lines: MutableList<Array<TextWord>> = ArrayList()

        // 1. Tìm các dòng có giao với mSelectBox (chỉ cần kiểm tra top/bottom)
        for (line in mText) {
            if (line.isEmpty()) continue
            // The first word's top and bottom stand for the whole line's vertical extent. Edges
            // that only touch the box do not count.
            val lineBounds = line[0]
            if (lineBounds.bottom > mSelectBox.top && lineBounds.top < mSelectBox.bottom) {
                lines.add(line)
            }
        }

        // 2. Nếu không có dòng nào giao nhau -> không tạo ra dòng nào -> no lines
        if (lines.isEmpty()) {
            tp.onNoLine()
            return
        }

        // 3. Các trường hợp còn lại -> có dòng. Với mỗi dòng: lọc các từ có giao (kiểm tra left/right)
        for (line in lines) {
            val lineBounds = line[0]
            // A line starting above the box top is where the selection begins, so it runs from
            // box.left to the line's end. A line reaching past the box bottom ends at box.right.
            // For example, with a box from 100 to 300, a line from 90 to 110 starts the selection.
            val topToBottom: Boolean = lineBounds.top < mSelectBox.top
            val bottomToTop: Boolean = lineBounds.bottom > mSelectBox.bottom

            var selectLeft: Float
            var selectRight: Float
            // This applies when one line holds the whole box. Here left and right are ordered,
            // since the box may be dragged right to left.
            if (topToBottom && bottomToTop) {
                selectLeft = kotlin.math.min(mSelectBox.left, mSelectBox.right)
                selectRight = kotlin.math.max(mSelectBox.left, mSelectBox.right)
            } else if (topToBottom) {
                selectLeft = mSelectBox.left
                selectRight = Float.Companion.POSITIVE_INFINITY
            }else if(bottomToTop){
                selectLeft = Float.Companion.NEGATIVE_INFINITY
                selectRight = mSelectBox.right
            }else {
                selectLeft = Float.Companion.NEGATIVE_INFINITY
                selectRight = Float.Companion.POSITIVE_INFINITY
            }

            // onStartLine and onEndLine fire even when no word in the line overlaps.
            tp.onStartLine()
            temp@for (w in line) {
                if (!(w.right > selectLeft && w.left < selectRight)) continue@temp // không giao -> loại w
                tp.onWord(w)
            }
            tp.onEndLine()
        }
    }
}
