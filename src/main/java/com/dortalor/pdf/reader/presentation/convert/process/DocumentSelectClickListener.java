/*
 * Click handler for one row of the document list that rebuilds the adapter's whole list so that
 * only the clicked row is selected. It then reports the click to the adapter's onItemClick
 * callback. Each listener instance is bound to one adapter, one view holder and one item. The row
 * position is read from the holder at click time, so it follows the row if the list has shifted.
 * The item passed to the callback is the captured original, not the rebuilt copy.
 */
package com.dortalor.pdf.reader.presentation.convert.process;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.app.convert.DocumentListAdapter;
import com.app.convert.DocumentViewHolder;
import com.dortalor.global.data.domain.model.DocumentItem;

import java.util.ArrayList;

/* Marks the clicked item as the only selected one and reports the click to the fragment. */
public final class DocumentSelectClickListener implements View.OnClickListener {
    public final DocumentListAdapter owner;
    public final DocumentViewHolder holder;
    public final DocumentItem item;

    public DocumentSelectClickListener(DocumentListAdapter documentListAdapter, DocumentViewHolder viewHolder, DocumentItem docItem) {
        this.owner = documentListAdapter;
        this.holder = viewHolder;
        this.item = docItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DocumentListAdapter documentListAdapter = this.owner;
        // The adapter and holder are checked first, so a null one throws before any list work is
        // done.
        Intrinsics.checkNotNullParameter(documentListAdapter, "this$0");
        DocumentViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");
        DocumentItem docItem = this.item;

        // Read at click time; an unbound holder reports -1, and since indices start at 0, no row
        // is marked selected in that case.
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        Iterable currentList = documentListAdapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        // Presized to the current list; a new list is required because the adapter diffs the
        // submitted list against the old one, so mutating items in place would show no change.
        ArrayList updatedItems = new ArrayList(documentListAdapter.getCurrentList().size());
        int i = 0;
        for (Object element : currentList) {
            int nextIndex = i + 1;
            // Guards against the index wrapping negative on an extremely long iteration; in
            // practice it never triggers.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            DocumentItem document = (DocumentItem) element;
            // Every field is copied unchanged except the selection flag, which is true only where
            // the index equals the clicked position. For example, in a list of three rows with row
            // 1 clicked, the flags become false, true, false.
            updatedItems.add(document.copy(document.documentId, document.name, document.path, document.extension, document.size, document.dateModified, document.isFavorite, document.isRecently, i == bindingAdapterPosition, document.isSelecting, document.isFileSample, document.isLocked, document.readFinish, document.openRecently, document.viewType, document.password, document.lastPage, document.convertPath, document.copyPath));
            i = nextIndex;
        }
        // The adapter compares this list with the old one and rebinds the rows whose selection
        // flag changed.
        documentListAdapter.submitList(updatedItems);

        // Position is read again and boxed for the callback. The callback receives the item
        // captured at bind time, whose selection flag still holds its value from before the click.
        Integer position = viewHolder.getBindingAdapterPosition();
        documentListAdapter.onItemClick.invoke(position, docItem);
        return;
    }
}
