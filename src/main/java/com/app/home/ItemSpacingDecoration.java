package com.app.home;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.calendar.CalendarUtils;
import kotlin.jvm.internal.Intrinsics;
import com.pelveno.scroll.ItemDecorationBase;
import com.pelveno.scroll.RecyclerState;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.YearGridAdapter;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * One decoration with three variants: 0 and 1 space the rows of a RecyclerView, and 2 is built for
 * a MaterialCalendar.
 */
public final class ItemSpacingDecoration extends ItemDecorationBase {
    public final int index;

    /**
     * Holds a RecyclerView for variants 0 and 1 and a MaterialCalendar for variant 2. Every cast
     * of it depends on index.
     */
    public final Object calendarOrView;

    public ItemSpacingDecoration(RecyclerView view, int index) {
        super();
        this.index = index;
        this.calendarOrView = view;
    }

    public ItemSpacingDecoration(MaterialCalendar calendar) {
        super();
        // The calendar constructor always selects variant 2.
        this.index = 2;
        this.calendarOrView = calendar;
        CalendarUtils.newCalendar(null);
        CalendarUtils.newCalendar(null);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // Only the list variants (0 and 1) add spacing; others keep the default offsets.
        if (index != 0 && index != 1) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        // Spacing depends on the row's view type, which is read from whatever adapter the list has
        // when offsets are measured.
        RecyclerView.Adapter adapter = parent.getAdapter();
        RecyclerView recyclerView = (RecyclerView) calendarOrView;

        // Title rows (type 0) get only a 12dp top gap. Other rows get 8dp above and 4dp below,
        // resolved to pixels through the list's resources.
        if (adapter != null && adapter.getItemViewType(parent.getChildAdapterPosition(view)) == 0) {
            outRect.top = recyclerView.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.dp_12);
        } else {
            outRect.top = recyclerView.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.dp_8);
            outRect.bottom = recyclerView.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.dp_4);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
        // Drawing applies only to variant 2, and only with a YearGridAdapter and a
        // GridLayoutManager. Otherwise it returns without drawing.
        if (index != 2) {
            return;
        }

        if (!(recyclerView.getAdapter() instanceof YearGridAdapter) || !(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }

        YearGridAdapter adapter = (YearGridAdapter) recyclerView.getAdapter();
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

        ((MaterialCalendar) calendarOrView).getClass();
        throw null;
    }
}
