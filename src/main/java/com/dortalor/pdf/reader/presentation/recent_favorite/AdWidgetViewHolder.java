package com.dortalor.pdf.reader.presentation.recent_favorite;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.vendor.coroutines.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import com.dortalor.pdf.binding.InListAdBinding;

/**
 * A list row that holds an ad. Its item view is the binding's ad container.
 */
public final class AdWidgetViewHolder extends RecyclerView.ViewHolder {
    public final RecentDocumentAdapter adapter;

    public final InListAdBinding binding;

    public AdWidgetViewHolder(RecentDocumentAdapter adapter, InListAdBinding binding) {
        super(binding.adContainer);
        this.adapter = adapter;
        this.binding = binding;
    }

    /**
     * Each call starts a new load job in the adapter's coroutine scope, so binding the row again
     * starts another load.
     */
    public final void loadAdWidget() {
        Context ctx = itemView.getContext();
        // A missing context stops here, before the load job is created.
        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        // Starts the adapter's ad-loading coroutine for this item in the adapter's scope.
        DocumentRcv2Adapter$loadAdWidget$1 loadJob =
                new DocumentRcv2Adapter$loadAdWidget$1(ctx, binding, adapter, null);
        CoroutineLauncher.launch(adapter.coroutineScope, null, null, loadJob, 3);
    }
}
