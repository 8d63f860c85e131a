/*
 * Adapter that always shows four transparent, full-size blank views and binds no data.
 */
package com.billing.hi;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public final class PlaceholderAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    @Override
    public final int getItemCount() {
        // The count is fixed at four and does not depend on any data.
        return 4;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // Blank views carry no data, so binding does nothing beyond the null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View v = new View(viewGroup.getContext());
        // MATCH_PARENT in both directions makes each blank fill its parent.
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        v.setBackgroundColor(Color.TRANSPARENT);
        return new PlaceholderViewHolder(v);
    }
}
