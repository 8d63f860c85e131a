/*
 * Shows DocumentItem rows with a selection state in a RecyclerView list. onCreateViewHolder
 * inflates a selection row binding into a DocumentViewHolder. The two-argument bind fills every
 * view and wires the row click, while the payload bind refreshes only the select button when a
 * selection payload arrives, which avoids a full rebind. List diffing comes from the shared
 * callback in DiffCallbackHolder.
 */
package com.app.protectpdf;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.global.ui.ViewUtilsKt;
import kotlin.Unit;
import androidx.recyclerview.widget.ListAdapter;
import com.dortalor.pdf.binding.ItemViewDocumentSelectionBinding;
import com.app.format.DateFormatter;
import com.app.util.FileTypes;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.ralrono.pdf.DocumentUtilsKt;

import java.util.Iterator;
import java.util.List;

public final class DocumentAdapter extends ListAdapter<DocumentItem, RecyclerView.ViewHolder> {
    /**
     * Called on a row click with the holder's current adapter position and the item bound to that
     * row.
     */
    public final Function2<Integer, DocumentItem, Unit> itemClickListener;

    public DocumentAdapter(Function2<Integer, DocumentItem, Unit> itemClickListener) {
        super(DiffCallbackHolder.diffCallback);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DocumentViewHolder
        // instances.
        DocumentViewHolder holder = (DocumentViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        DocumentItem documentItem = (DocumentItem) item;
        ItemViewDocumentSelectionBinding binding = holder.binding;
        ConstraintLayout root = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewUtilsKt.setClickAction(root, true, (kotlin.jvm.functions.Function1<android.view.View, Unit>) it -> {
            // The position is read at click time rather than captured at bind time, so a row that
            // moved since binding reports where it is now. The item, by contrast, is the one
            // captured at bind time. During removal the position can be RecyclerView.NO_POSITION
            // (-1).
            itemClickListener.invoke(Integer.valueOf(holder.getBindingAdapterPosition()), documentItem);
            return Unit.INSTANCE;
        });
        int iconRes = FileTypes.getFileIconRes(documentItem);
        ((ShapeableImageView) binding.thumbnail).setImageResource(iconRes);
        ((AppCompatTextView) binding.documentName).setText(documentItem.name);
        String date = DateFormatter.formatDate(documentItem.dateModified);
        binding.date.setText(date);
        String size = DocumentUtilsKt.formatFileSize(documentItem);
        ((AppCompatTextView) binding.size).setText(size);
        ((AppCompatImageView) binding.btnSelect).setSelected(documentItem.isSelected);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        DocumentViewHolder holder = (DocumentViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // No payload means a full bind, because the base implementation forwards to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            Iterator it = payloads.iterator();
            while (it.hasNext()) {
                // Any other payload is ignored, so a change notified with an unknown payload
                // leaves the row as it was.
                if (Intrinsics.areEqual(it.next(), "PAYLOAD_UPDATE_SELECTED")) {
                    // Re-reads the item at this position so the button reflects the updated
                    // selected flag.
                    DocumentItem item = getItem(position);
                    Intrinsics.checkNotNull(item);
                    ((AppCompatImageView) holder.binding.btnSelect).setSelected(item.isSelected);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new DocumentViewHolder(this, ItemViewDocumentSelectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }
}
