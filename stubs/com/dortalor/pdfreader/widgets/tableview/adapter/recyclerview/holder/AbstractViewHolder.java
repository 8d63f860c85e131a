// Stand-in for the TableView grid library (com.evrencoskun.tableview, not served), which the app
// carries under this package: the holder of one cell, header or corner view.
package com.dortalor.pdfreader.widgets.tableview.adapter.recyclerview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {
    public AbstractViewHolder(View itemView) {
        super(itemView);
    }
}
