/*
 * Binds a DocumentItem to a document row in the recent list. It sets the visibility of the select,
 * option and favorite views from the item's flags, then attaches click handlers for that item.
 * Visibility is changed only when it differs from the wanted value. Listeners are replaced on
 * every bind because each one captures the item, so a recycled row never reports an item it showed
 * before. Row taps go to the callback given at construction, and button taps go through
 * DocumentClickAction to the adapter's listeners.
 */
package com.app.recent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import com.dortalor.pdf.binding.DocumentItemBinding2;
import kotlin.jvm.functions.Function1;
import com.app.document.ItemLongClickListener;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentDocumentAdapter;

public final class DocumentItemHolder extends RecyclerView.ViewHolder {
    public final RecentDocumentAdapter adapter;
    public final DocumentItemBinding2 binding;
    public final Function1 callback;

    public DocumentItemHolder(RecentDocumentAdapter adapter, DocumentItemBinding2 binding, Function1 callback) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        this.callback = callback;
    }

    public final void bind(DocumentItem item) {
        DocumentItemBinding2 binding = this.binding;
        View imgSelected = binding.selectButton;
        boolean isSelecting = item.isSelecting;
        // The select button appears only in selection mode.
        imgSelected.setVisibility(isSelecting ? View.VISIBLE : View.GONE);
        // Lock icon: hidden for sample files, kept in place but invisible while selecting.
        View imgLock = binding.optionButton;
        // Sample files take precedence: a sample item shown while selecting still hides this view
        // with GONE.
        if (item.isFileSample) {
            if (imgLock.getVisibility() != View.GONE) {
                imgLock.setVisibility(View.GONE);
            }
        } else if (isSelecting) {
            // INVISIBLE keeps the view's space, so the row layout does not shift when selection
            // mode toggles.
            if (imgLock.getVisibility() != View.INVISIBLE) {
                imgLock.setVisibility(View.INVISIBLE);
            }
        } else if (imgLock.getVisibility() != View.VISIBLE) {
            imgLock.setVisibility(View.VISIBLE);
        }
        // The selected state is set even when the button is hidden, so it is already right when
        // selection mode shows it.
        binding.selectButton.setSelected(item.isSelected);
        View iconFavorite = binding.favoriteButton;
        // The favorite icon is shown only for favorites, which matches modes 0 and 2 of
        // DocumentClickAction forwarding only favorite items.
        if (item.isFavorite) {
            if (iconFavorite.getVisibility() != View.VISIBLE) {
                iconFavorite.setVisibility(View.VISIBLE);
            }
        } else if (iconFavorite.getVisibility() != View.GONE) {
            iconFavorite.setVisibility(View.GONE);
        }
        RecentDocumentAdapter adapter;
        // The inline assignment lets the next line reuse the same adapter; mode 2 forwards
        // favorites to the option listener.
        ViewUtilsKt.setClickAction(iconFavorite, true, new DocumentClickAction(item, adapter = this.adapter, 2));
        // Mode 3 falls into DocumentClickAction's default branch, so this button calls the
        // long-click listener.
        ViewUtilsKt.setClickAction(imgLock, true, new DocumentClickAction(adapter, item, 3));
        View root = binding.root;
        ViewUtilsKt.setClickAction(root, true, v -> {
            this.callback.invoke(item);
            return Unit.INSTANCE;
        });
        root.setOnLongClickListener(new ItemLongClickListener(2, item, binding));
    }
}
