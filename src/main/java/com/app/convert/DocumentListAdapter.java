package com.app.convert;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.dortalor.pdf.binding.ItemViewDocumentSelectionBinding;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.pelveno.scroll.p0;
import com.ralrono.ir.m;
import com.ralrono.jr.f;

import java.util.Iterator;
import java.util.List;

/**
 * List adapter of DocumentItem rows, compared through the shared DocumentDiff.diffCallback. It
 * stores onItemClick, and its holders pass this adapter to their click listener.
 */
public final class DocumentListAdapter extends p0 {

    public final m onItemClick;

    public DocumentListAdapter(m onItemClick) {
        super(DocumentDiff.diffCallback);
        this.onItemClick = onItemClick;
    }

    @Override
    public androidx.recyclerview.widget.q onCreateViewHolder(ViewGroup parent, int viewType) {
        f.e(parent, "parent");
        return new DocumentViewHolder(this, ItemViewDocumentSelectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.q viewHolder, int position) {
        DocumentViewHolder holder = (DocumentViewHolder) viewHolder;
        f.e(holder, "holder");
        Object item = getItem(position);
        f.d(item, "getItem(...)");
        holder.bind((DocumentItem) item);
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.q viewHolder, int position, List payloads) {
        DocumentViewHolder holder = (DocumentViewHolder) viewHolder;
        f.e(holder, "holder");
        f.e(payloads, "payloads");
        if (payloads.isEmpty()) {
            Object item = getItem(position);
            f.d(item, "getItem(...)");
            holder.bind((DocumentItem) item);
        } else {
            Iterator iterator = payloads.iterator();
            while (iterator.hasNext()) {
                // Duplicate markers only reread the item at position and set the same selected
                // state again.
                if (f.a(iterator.next(), "PAYLOAD_UPDATE_SELECTED")) {
                    Object item = getItem(position);
                    f.d(item, "getItem(...)");
                    DocumentItem data = (DocumentItem) item;
                    ((AppCompatImageView) holder.binding.btnSelect).setSelected(data.isSelected);
                }
            }
        }
    }
}
