package com.dortalor.pdf.reader.presentation.document;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.InListAdBinding;
import com.sybelix.coroutines.CoroutineLauncher;
import com.app.document.DocumentListAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * View holder whose root view is binding.adContainer. The binding and adapter stay referenced for
 * ad loading.
 */
public final class DocumentItemViewHolder extends RecyclerView.ViewHolder {
    public final InListAdBinding binding;
    public final DocumentListAdapter config;

    public DocumentItemViewHolder(DocumentListAdapter config, InListAdBinding binding) {
        super(binding.adContainer);
        this.config = config;
        this.binding = binding;
    }

    public final void loadAdWidget() {
        DocumentListAdapter documentListAdapter = this.config;
        // When showSelection is false, no ad load starts at all.
        if (documentListAdapter.showSelection) {
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            Intrinsics.checkNotNullParameter(this.binding, "binding");
            // The load runs in the adapter's adConfig scope, not the holder's, with the context of
            // the currently attached item view.
            CoroutineLauncher.launch(documentListAdapter.adConfig, null, null, new DocumentRcvAdapter$loadAdWidget$1(context, this.binding, documentListAdapter, null), 3);
        }
    }
}
