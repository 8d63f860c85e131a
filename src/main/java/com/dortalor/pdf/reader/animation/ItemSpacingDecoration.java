/*
 * Gives every RecyclerView item fixed left, right and bottom offsets, plus a top offset for items
 * whose adapter position is above 0.
 */
package com.dortalor.pdf.reader.animation;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelveno.scroll.ItemDecorationBase;
import com.pelveno.scroll.RecyclerState;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSpacingDecoration extends ItemDecorationBase {

    public final int bottomSpacing;
    public final int leftSpacing;
    public final int rightSpacing;
    public final int topSpacing;

    public ItemSpacingDecoration(final int topSpacing, final int leftSpacing, final int rightSpacing, final int bottomSpacing) {
        this.topSpacing = topSpacing;
        this.leftSpacing = leftSpacing;
        this.rightSpacing = rightSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public final void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerState state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Only items after the first get a top gap.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = this.topSpacing;
        }
        outRect.left = this.leftSpacing;
        outRect.right = this.rightSpacing;
        outRect.bottom = this.bottomSpacing;
    }
}
