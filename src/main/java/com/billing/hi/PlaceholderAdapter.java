package com.billing.hi;

import android.view.View;
import android.view.ViewGroup;

public final class PlaceholderAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    @Override
    public final int getItemCount() {
        // The count is fixed at four entries, whatever the data.
        return 4;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // Nothing to bind, because each view is an empty transparent box.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View v = new View(viewGroup.getContext());
        // -1 is MATCH_PARENT in both directions, and colour 0 is fully transparent.
        v.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        v.setBackgroundColor(0);
        return new PlaceholderViewHolder(v);
    }
}
