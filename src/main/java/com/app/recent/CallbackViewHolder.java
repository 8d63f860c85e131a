/*
 * Holds an adapter, a banner binding and a callback for a row of the recent document list. It
 * registers no listeners and binds no data itself. It only keeps these references for whoever
 * binds the row.
 */
package com.app.recent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.banner.HomeBannerBinding;
import kotlin.jvm.functions.Function1;
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentDocumentAdapter;

public final class CallbackViewHolder extends RecyclerView.ViewHolder {
    public final RecentDocumentAdapter adapter;
    public final HomeBannerBinding binding;
    public final Function1 callback;

    public CallbackViewHolder(RecentDocumentAdapter adapter, HomeBannerBinding binding, Function1 callback) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        // Stored for later use; nothing in this class invokes it.
        this.callback = callback;
    }
}
