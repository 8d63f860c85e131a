// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): a scrolling view of
// a document's parts (slides or pages), one card each with its title and texts.
package com.dortalor.pdfreader.xs.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dortalor.pdfreader.xs.fc.DocumentModel;
import com.dortalor.pdfreader.xs.system.MainControl;

public class PageScrollView extends ScrollView {
    protected final MainControl control;
    protected final DocumentModel model;
    protected final LinearLayout content;
    /** False while the view scrolls to a place its frame asked for, which then needs no echo. */
    protected boolean reportScrollPercent = true;

    public PageScrollView(Context context, MainControl control, DocumentModel model) {
        super(context);
        this.control = control;
        this.model = model;
        setFillViewport(true);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(8);
        content.setPadding(pad, pad, pad, pad);
        addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        fill();
    }

    /** Adds one card a part. */
    protected void fill() {
        for (DocumentModel.Part part : model.parts) {
            LinearLayout card = new LinearLayout(getContext());
            card.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable frame = new GradientDrawable();
            frame.setColor(Color.WHITE);
            frame.setStroke(dp(1), Color.LTGRAY);
            card.setBackground(frame);
            int pad = dp(12);
            card.setPadding(pad, pad, pad, pad);
            TextView title = newText(part.title, 18);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            card.addView(title);
            for (String text : part.texts) {
                card.addView(newText(text, 15));
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = dp(8);
            content.addView(card, lp);
        }
    }

    protected TextView newText(String text, int sizeSp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextIsSelectable(false);
        return view;
    }

    protected int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public int getPageCount() {
        return model.parts.size();
    }

    /** 1-based number of the card at the top of the view. */
    public int getCurrentPageNumber() {
        int y = getScrollY();
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i).getTop() <= y + dp(1)) {
                return i + 1;
            }
        }
        return getPageCount() > 0 ? 1 : 0;
    }

    /** Scrolls to the card of the 1-based page number. */
    public void goToPage(int pageNumber) {
        int index = Math.max(0, Math.min(content.getChildCount() - 1, pageNumber - 1));
        if (index < content.getChildCount()) {
            scrollTo(0, content.getChildAt(index).getTop());
        }
    }

    /** Scrolls to the first card holding text; false when none does. */
    public boolean find(String text) {
        for (int i = 0; i < model.parts.size(); i++) {
            if (model.parts.get(i).contains(text)) {
                goToPage(i + 1);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int range = content.getHeight() - getHeight();
        control.onViewScrolled(range > 0 ? Math.min(1f, t / (float) range) : 0f, reportScrollPercent);
    }
}
