/*
 * Binds one DocumentItem to a list row. It shows the checkbox and more button to suit selection
 * mode, marks the row selected, and shows or hides the favourite icon. It then rebuilds the row's
 * click listeners on every bind. The callback is stored as Object and cast back to Function1 when
 * the row is clicked.
 */
package com.app.document;

import android.view.View;

import com.dortalor.pdf.reader.databinding.ItemDocumentBinding;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.global.ui.ViewUtilsKt;

public final class DocumentViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final DocumentListAdapter adapter;
    public final ItemDocumentBinding binding;
    public final Object callback;

    /**
     * Only the callback is null-checked here; a null binding fails earlier, in getRoot for the
     * super call.
     */
    public DocumentViewHolder(DocumentListAdapter adapter, ItemDocumentBinding binding, kotlin.jvm.functions.Function1 callback) {
        super(binding.getRoot());
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        this.adapter = adapter;
        this.binding = binding;
        this.callback = callback;
    }

    public final void bind(DocumentItem item) {
        View checkBox = this.binding.checkBox;
        boolean isSelecting = item.isSelecting;
        // The checkbox uses GONE and takes no space outside selection mode.
        checkBox.setVisibility(isSelecting ? View.VISIBLE : View.GONE);
        View moreButton = this.binding.moreButton;
        // The more button uses INVISIBLE during selection so it keeps its space. Checking
        // first skips setVisibility when the state already matches.
        if (isSelecting) {
            if (moreButton.getVisibility() != View.INVISIBLE) {
                moreButton.setVisibility(View.INVISIBLE);
            }
        } else if (moreButton.getVisibility() != View.VISIBLE) {
            moreButton.setVisibility(View.VISIBLE);
        }
        // Selection state lives on the checkbox view and is set even while the checkbox is hidden.
        this.binding.checkBox.setSelected(item.isSelected);
        View favoriteIcon = this.binding.favoriteIcon;
        // The favourite icon uses GONE when the item is not a favourite, so it frees its space. As
        // with the more button, setVisibility runs only when the state changes.
        if (item.isFavorite) {
            if (favoriteIcon.getVisibility() != View.VISIBLE) {
                favoriteIcon.setVisibility(View.VISIBLE);
            }
        } else if (favoriteIcon.getVisibility() != View.GONE) {
            favoriteIcon.setVisibility(View.GONE);
        }
        DocumentListAdapter adapter = this.adapter;
        // Listeners are rebuilt on each bind because holders are recycled; otherwise a click would
        // act on the item the row showed earlier.
        ViewUtilsKt.setClickAction(favoriteIcon, true, new DocumentClickListener(item, adapter));
        // The same adapter and item are passed in the opposite order from the favourite listener;
        // keep each order as written.
        ViewUtilsKt.setClickAction(moreButton, true, new DocumentClickListener(adapter, item));
        View root = this.binding.getRoot();
        // This throws if the binding has no root view.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // A plain row click hands the bound item to the callback given at construction and returns
        // Unit.
        ViewUtilsKt.setClickAction(root, true, view -> {
            ((kotlin.jvm.functions.Function1) this.callback).invoke(item);
            return kotlin.Unit.INSTANCE;
        });
        // A long click is handled by ItemLongClickListener with kind 0, the item and the binding.
        root.setOnLongClickListener(new ItemLongClickListener(0, item, this.binding));
    }
}
