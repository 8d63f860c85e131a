/*
 * Sets horizontal offsets for RecyclerView items: the first item gets edgeSpacing on its left, the
 * last gets endSpacing on its right, and every other side gets itemSpacing.
 */
package com.dortalor.pdf.reader.animation;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int edgeSpacing;
    public final int endSpacing;
    public final int itemSpacing;

    public HorizontalSpacingDecoration(int edgeSpacing, int itemSpacing, int endSpacing) {
        this.edgeSpacing = edgeSpacing;
        this.itemSpacing = itemSpacing;
        this.endSpacing = endSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        // -1 is RecyclerView.NO_POSITION, for example for a view being removed; such views, and an
        // empty or missing adapter, keep the offsets set by super.
        int itemPosition = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemCount = 0;
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        }
        if (itemCount != 0 && itemPosition != -1) {
            int i = this.itemSpacing;
            // With edge 16, item 8, end 24 and five items, position 0 gets 16/8, position 4 gets
            // 8/24 and the others get 8/8, so neighbours sit 16 apart. A lone item takes this
            // branch, so its right is itemSpacing, not endSpacing.
            if (itemPosition == 0) {
                outRect.left = this.edgeSpacing;
                outRect.right = i;
            } else if (itemPosition == itemCount - 1) {
                outRect.left = i;
                outRect.right = this.endSpacing;
            } else {
                outRect.left = i;
                outRect.right = i;
            }
        }
    }
}
