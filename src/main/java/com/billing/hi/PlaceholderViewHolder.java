/*
 * ViewHolder that wraps a given view and adds no state.
 */
package com.billing.hi;

import android.view.View;

public final class PlaceholderViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
