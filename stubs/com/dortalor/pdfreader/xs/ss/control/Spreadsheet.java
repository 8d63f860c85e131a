// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): the view of a
// workbook: the cells of one sheet in a grid with column letters and row numbers, and the sheet
// bar under it to switch sheets.
package com.dortalor.pdfreader.xs.ss.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dortalor.pdfreader.xs.fc.DocumentModel;
import com.dortalor.pdfreader.xs.ss.sheetbar.SheetBar;
import com.dortalor.pdfreader.xs.system.MainControl;

import java.util.ArrayList;
import java.util.List;

public class Spreadsheet extends LinearLayout {
    private static final int HEADER_COLOR = 0xFFF3F3F3;
    private final DocumentModel model;
    private final ScrollView vertical;
    private final HorizontalScrollView horizontal;
    private final SheetBar sheetBar;
    private int currentSheet = -1;

    public Spreadsheet(Context context, MainControl control, DocumentModel model) {
        super(context);
        this.model = model;
        setOrientation(VERTICAL);
        vertical = new ScrollView(context);
        horizontal = new HorizontalScrollView(context);
        vertical.addView(horizontal);
        addView(vertical, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        List<String> names = new ArrayList<>();
        for (DocumentModel.Part sheet : model.parts) {
            names.add(sheet.title);
        }
        sheetBar = new SheetBar(context, control, names);
        addView(sheetBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (!model.parts.isEmpty()) {
            showSheet(0);
        }
    }

    /** Shows the sheet at index and marks its tab. */
    public void showSheet(int index) {
        if (index < 0 || index >= model.parts.size() || index == currentSheet) {
            return;
        }
        currentSheet = index;
        horizontal.removeAllViews();
        horizontal.addView(buildTable(model.parts.get(index)));
        vertical.scrollTo(0, 0);
        horizontal.scrollTo(0, 0);
        sheetBar.setFocusSheetButton(index);
    }

    private TableLayout buildTable(DocumentModel.Part sheet) {
        Context context = getContext();
        TableLayout table = new TableLayout(context);
        table.setBackgroundColor(Color.WHITE);
        int columns = 0;
        for (List<String> row : sheet.rows) {
            columns = Math.max(columns, row.size());
        }
        TableRow header = new TableRow(context);
        header.addView(cell("", true));
        for (int c = 0; c < columns; c++) {
            header.addView(cell(columnName(c), true));
        }
        table.addView(header);
        for (int r = 0; r < sheet.rows.size(); r++) {
            List<String> values = sheet.rows.get(r);
            TableRow row = new TableRow(context);
            row.addView(cell(String.valueOf(r + 1), true));
            for (int c = 0; c < columns; c++) {
                row.addView(cell(c < values.size() ? values.get(c) : "", false));
            }
            table.addView(row);
        }
        return table;
    }

    private TextView cell(String text, boolean header) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(header ? Color.DKGRAY : Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(header ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.START);
        view.setMinWidth(dp(header ? 40 : 80));
        view.setMaxLines(1);
        int pad = dp(6);
        view.setPadding(pad, pad, pad, pad);
        GradientDrawable border = new GradientDrawable();
        border.setColor(header ? HEADER_COLOR : Color.WHITE);
        border.setStroke(1, Color.LTGRAY);
        view.setBackground(border);
        return view;
    }

    /** A, B, ..., Z, AA, AB, ... for the 0-based column. */
    private static String columnName(int column) {
        StringBuilder name = new StringBuilder();
        for (int c = column + 1; c > 0; c = (c - 1) / 26) {
            name.insert(0, (char) ('A' + (c - 1) % 26));
        }
        return name.toString();
    }

    public SheetBar getSheetBar() {
        return sheetBar;
    }

    /** 0-based index of the sheet shown. */
    public int getCurrentSheetIndex() {
        return currentSheet;
    }

    public int getSheetCount() {
        return model.parts.size();
    }

    /** Shows the first sheet, from the current one on, holding text; false when none does. */
    public boolean find(String text) {
        int count = model.parts.size();
        for (int i = 0; i < count; i++) {
            int index = (Math.max(currentSheet, 0) + i) % count;
            if (model.parts.get(index).contains(text)) {
                showSheet(index);
                return true;
            }
        }
        return false;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
