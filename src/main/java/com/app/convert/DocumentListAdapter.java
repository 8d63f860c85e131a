/*
 * Shows a list of documents with selection buttons and diffs updates through the shared
 * DocumentDiff callback. Each row is a DocumentViewHolder built from an inflated selection item
 * binding. A full bind fills every field, while a selection payload only flips the select button.
 */
package com.app.convert;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.dortalor.pdf.binding.ItemViewDocumentSelectionBinding;
import com.dortalor.global.data.domain.model.DocumentItem;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class DocumentListAdapter extends ListAdapter {

    /**
     * Kept on the adapter, which each holder passes on to the click listener it installs.
     */
    public final Function2 onItemClick;

    public DocumentListAdapter(Function2 onItemClick) {
        super(DocumentDiff.diffCallback);
        this.onItemClick = onItemClick;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new DocumentViewHolder(this, ItemViewDocumentSelectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        DocumentViewHolder holder = (DocumentViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind((DocumentItem) item);
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        DocumentViewHolder holder = (DocumentViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // With no payloads, as on a full change, the row is rebound completely.
        if (payloads.isEmpty()) {
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            holder.bind((DocumentItem) item);
        } else {
            // Each payload equal to "PAYLOAD_UPDATE_SELECTED" refreshes only the select button
            // from the item's isSelected and leaves the thumbnail and text untouched; other
            // payloads are ignored. For payloads ["PAYLOAD_UPDATE_SELECTED", "other"], the button
            // is updated once and nothing else changes.
            Iterator iterator = payloads.iterator();
            while (iterator.hasNext()) {
                if (Intrinsics.areEqual(iterator.next(), "PAYLOAD_UPDATE_SELECTED")) {
                    Object item = getItem(position);
                    Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                    ((AppCompatImageView) holder.binding.btnSelect).setSelected(((DocumentItem) item).isSelected);
                }
            }
        }
    }
}
