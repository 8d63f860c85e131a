// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): the view of a word
// document (doc, docx, txt, hwp), its paragraphs one under another; a page is one screen high.
package com.dortalor.pdfreader.xs.wp.control;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.dortalor.pdfreader.xs.common.PageScrollView;
import com.dortalor.pdfreader.xs.fc.DocumentModel;
import com.dortalor.pdfreader.xs.system.MainControl;

public class Word extends PageScrollView {
    private static final int TEXT_SIZE_SP = 16;

    public Word(Context context, MainControl control, DocumentModel model) {
        super(context, control, model);
        content.setBackgroundColor(Color.WHITE);
        int pad = dp(16);
        content.setPadding(pad, pad, pad, pad);
    }

    @Override
    protected void fill() {
        for (DocumentModel.Part part : model.parts) {
            for (String paragraph : part.texts) {
                TextView view = newText(paragraph, TEXT_SIZE_SP);
                view.setPadding(0, 0, 0, dp(6));
                content.addView(view);
            }
        }
    }

    /** Height of the whole document as laid out, in pixels. */
    public int totalWordHeight() {
        return content.getHeight();
    }

    /**
     * Scrolls so that the document's y pixel is at the top of the view, as the frame's cursor asks;
     * the frame is told of page changes but not of the scrolled fraction, which it set itself.
     */
    public void scrollToPosition(int y) {
        reportScrollPercent = false;
        try {
            scrollTo(0, Math.max(0, y));
        } finally {
            reportScrollPercent = true;
        }
    }

    /** Lays the text out at its normal size across the view's width. */
    public void setZoomToFitScreen() {
        for (int i = 0; i < content.getChildCount(); i++) {
            ((TextView) content.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        }
        requestLayout();
    }

    @Override
    public int getPageCount() {
        int page = getHeight();
        if (page <= 0) {
            return 1;
        }
        return Math.max(1, (content.getHeight() + page - 1) / page);
    }

    @Override
    public int getCurrentPageNumber() {
        int page = getHeight();
        if (page <= 0) {
            return 1;
        }
        // The last page is the one shown once the view can scroll no further.
        if (getScrollY() + page >= content.getHeight()) {
            return getPageCount();
        }
        return Math.min(getPageCount(), getScrollY() / page + 1);
    }

    /** Scrolls to the first paragraph holding text (ignoring case); false when none does. */
    @Override
    public boolean find(String text) {
        String needle = text.toLowerCase();
        for (int i = 0; i < content.getChildCount(); i++) {
            CharSequence paragraph = ((TextView) content.getChildAt(i)).getText();
            if (paragraph.toString().toLowerCase().contains(needle)) {
                scrollToPosition(content.getChildAt(i).getTop());
                return true;
            }
        }
        return false;
    }
}
