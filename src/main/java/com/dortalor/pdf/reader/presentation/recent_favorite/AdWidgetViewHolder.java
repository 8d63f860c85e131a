/*
 * Holds one ad slot in the recent-document list and fills it on request. loadAdWidget captures the
 * item view's context and launches a coroutine in the adapter's scope, which runs
 * loadAdWidgetContent with this holder's binding.
 */
package com.dortalor.pdf.reader.presentation.recent_favorite;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import com.dortalor.pdf.binding.InListAdBinding;

public final class AdWidgetViewHolder extends RecyclerView.ViewHolder {
    public final RecentDocumentAdapter adapter;

    public final InListAdBinding binding;

    public AdWidgetViewHolder(RecentDocumentAdapter adapter, InListAdBinding binding) {
        // The binding's ad container becomes the item view, so its context is the one loadAdWidget
        // uses.
        super(binding.adContainer);
        this.adapter = adapter;
        this.binding = binding;
    }

    public final void loadAdWidget() {
        Context ctx = itemView.getContext();
        // Throws when the context is null, before any coroutine starts.
        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        // Starts the adapter's ad-loading coroutine for this item in the adapter's scope.
        BuildersKt.launch(adapter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadAdWidgetContentKt.loadAdWidgetContent(ctx, binding, adapter, continuation));
    }
}
