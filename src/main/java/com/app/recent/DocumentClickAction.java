/*
 * Turns a click on a document row's button into one of the adapter's listener calls, chosen by
 * mode. Modes 0 and 2 forward the item to optionClickListener, and only when the item is a
 * favorite. Mode 1 and every other value forward it to itemLongClickListener. The item is captured
 * when the action is built, so a new action is needed whenever a row is bound to a different item.
 * A null listener on the adapter makes the click do nothing.
 */
package com.app.recent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentDocumentAdapter;

public final class DocumentClickAction implements Function1 {
    public final int mode;
    public final DocumentItem item;
    public final RecentDocumentAdapter adapter;

    public DocumentClickAction(DocumentItem item, RecentDocumentAdapter adapter, int mode) {
        this.mode = mode;
        this.item = item;
        this.adapter = adapter;
    }

    /**
     * Same fields as the other constructor; only the parameter order differs, and
     * DocumentItemHolder calls both.
     */
    public DocumentClickAction(RecentDocumentAdapter adapter, DocumentItem item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                // Only favorite items forward the click.
                if (item.isFavorite) {
                    Function1 optionClickListener = adapter.optionClickListener;
                    if (optionClickListener != null) {
                        optionClickListener.invoke(item);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Unlike modes 0 and 2, this path does not check isFavorite.
                Function1 onItemLongClickListener = adapter.itemLongClickListener;
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.invoke(item);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Only favorite items forward the click.
                if (item.isFavorite) {
                    Function1 optionClickListener = adapter.optionClickListener;
                    if (optionClickListener != null) {
                        optionClickListener.invoke(item);
                    }
                }
                return Unit.INSTANCE;
            }
            // DocumentItemHolder passes mode 3 for the option button, so that button lands here
            // and behaves like a long click.
            default: {
                Function1 onItemLongClickListener = adapter.itemLongClickListener;
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.invoke(item);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
