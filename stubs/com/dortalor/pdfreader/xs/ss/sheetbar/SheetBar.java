// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): the bar of sheet
// tabs under a workbook; a tab shows its sheet, and the shown sheet's tab is marked.
package com.dortalor.pdfreader.xs.ss.sheetbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortalor.pdfreader.xs.constant.EventConstant;
import com.dortalor.pdfreader.xs.system.IControl;

import java.util.List;

public class SheetBar extends HorizontalScrollView {
    private static final int FOCUS_COLOR = 0xFF1D6F42;
    private final LinearLayout tabs;
    private int focusIndex = -1;

    public SheetBar(Context context, IControl control, List<String> sheetNames) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        setBackgroundColor(0xFFEEEEEE);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs);
        int padH = dp(16);
        int padV = dp(10);
        for (int i = 0; i < sheetNames.size(); i++) {
            TextView tab = new TextView(context);
            tab.setText(sheetNames.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padH, padV, padH, padV);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            final Integer index = i;
            tab.setOnClickListener(v -> control.actionEvent(EventConstant.SS_SHOW_SHEET, index));
            tabs.addView(tab);
        }
    }

    /** Marks the tab of the sheet at index as the one shown and brings it into sight. */
    public void setFocusSheetButton(int index) {
        if (index < 0 || index >= tabs.getChildCount()) {
            return;
        }
        focusIndex = index;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            boolean focused = i == index;
            tab.setSelected(focused);
            tab.setTextColor(focused ? FOCUS_COLOR : Color.DKGRAY);
            tab.setTypeface(focused ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setBackgroundColor(focused ? Color.WHITE : Color.TRANSPARENT);
        }
        final TextView tab = (TextView) tabs.getChildAt(index);
        post(() -> smoothScrollTo(tab.getLeft(), 0));
    }

    /** Index of the marked tab, -1 before one is. */
    public int getFocusSheetIndex() {
        return focusIndex;
    }

    /** Height of the bar as laid out, or as it measures before that. */
    public int getSheetbarHeight() {
        if (getHeight() > 0) {
            return getHeight();
        }
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        return getMeasuredHeight();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
