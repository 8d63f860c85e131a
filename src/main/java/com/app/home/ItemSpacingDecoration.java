package com.app.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * Spaces the rows of a RecyclerView (variants 0 and 1). The calendar variant merged in here was
 * material's own MaterialCalendar decoration, which nothing here builds.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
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

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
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
}
