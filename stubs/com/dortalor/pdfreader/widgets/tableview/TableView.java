// Stand-in for the TableView grid library (com.evrencoskun.tableview, not served), which the app
// carries under this package: a grid with a corner, a row of column headers, a column of row
// headers and the cells, made and filled by an AbstractTableAdapter. Every column is as wide as
// its widest view; the grid scrolls both ways.
package com.dortalor.pdfreader.widgets.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dortalor.pdfreader.widgets.tableview.adapter.AbstractTableAdapter;
import com.dortalor.pdfreader.widgets.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TableView extends FrameLayout {
    private final LinearLayout grid;
    private AbstractTableAdapter adapter;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView vertical = new ScrollView(context);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        horizontal.addView(grid);
        vertical.addView(horizontal);
        addView(vertical, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(AbstractTableAdapter adapter) {
        this.adapter = adapter;
        adapter.setTableView(this);
        refresh();
    }

    public AbstractTableAdapter getAdapter() {
        return adapter;
    }

    /** Rebuilds the grid from the adapter's items. */
    @SuppressWarnings("unchecked")
    public void refresh() {
        // This stub makes and binds every header and cell view at once and keeps them all, with no
        // recycling, unlike the library, whose RecyclerViews make and bind only the views scrolled
        // into sight.
        grid.removeAllViews();
        if (adapter == null) {
            return;
        }
        List columns = adapter.getColumnHeaderItems();
        List rowHeaders = adapter.getRowHeaderItems();
        List<List> cells = adapter.getCellItems();
        int columnCount = columns.size();
        for (List row : cells) {
            columnCount = Math.max(columnCount, row.size());
        }
        List<List<View>> table = new ArrayList<>();
        List<View> header = new ArrayList<>();
        header.add(adapter.onCreateCornerView(grid));
        for (int c = 0; c < columnCount; c++) {
            // The view type passed here and for row headers and cells is always 0 in this stub,
            // whereas the library asks the adapter's getColumnHeaderItemViewType,
            // getRowHeaderItemViewType and getCellItemViewType for it.
            AbstractViewHolder holder = adapter.onCreateColumnHeaderViewHolder(grid, 0);
            if (c < columns.size()) {
                adapter.onBindColumnHeaderViewHolder(holder, columns.get(c), c);
            }
            header.add(holder.itemView);
        }
        table.add(header);
        for (int r = 0; r < cells.size(); r++) {
            List<View> line = new ArrayList<>();
            AbstractViewHolder rowHolder = adapter.onCreateRowHeaderViewHolder(grid, 0);
            if (r < rowHeaders.size()) {
                adapter.onBindRowHeaderViewHolder(rowHolder, rowHeaders.get(r), r);
            }
            line.add(rowHolder.itemView);
            List row = cells.get(r);
            for (int c = 0; c < columnCount; c++) {
                AbstractViewHolder holder = adapter.onCreateCellViewHolder(grid, 0);
                if (c < row.size()) {
                    adapter.onBindCellViewHolder(holder, row.get(c), c, r);
                }
                line.add(holder.itemView);
            }
            table.add(line);
        }
        // Each column takes the width of its widest view, each line the height of its tallest.
        int[] widths = new int[columnCount + 1];
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (List<View> line : table) {
            for (int c = 0; c < line.size(); c++) {
                line.get(c).measure(unspecified, unspecified);
                widths[c] = Math.max(widths[c], line.get(c).getMeasuredWidth());
            }
        }
        for (List<View> line : table) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int c = 0; c < line.size(); c++) {
                View view = line.get(c);
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                row.addView(view, new LinearLayout.LayoutParams(widths[c], ViewGroup.LayoutParams.MATCH_PARENT));
            }
            grid.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
