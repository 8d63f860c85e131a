/*
 * Wraps a view holder and its document item as a click callback that passes the item to the
 * holder's onOptionClick function and returns Unit. The index selects a switch branch, but both
 * branches run the same code, so index 0 and any other value behave alike. MergeFileAdapter
 * creates these with indexes 0 and 1 for each bound row.
 */
package com.app.merge.ui;

import android.view.View;

import com.dortalor.global.data.domain.model.DocumentItem;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DocumentItemClickListener implements Function1 {
    /**
     * Only picks the switch branch; the result does not depend on it.
     */
    public final int index;
    public final DocumentViewHolder holder;
    public final DocumentItem item;

    public DocumentItemClickListener(DocumentViewHolder holder, DocumentItem item, int index) {
        this.index = index;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final Object invoke(Object value) {
        // The clicked view comes in as Object and is cast to View; it is null-checked but not
        // otherwise used.
        View view = (View) value;
        switch (index) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                // The item captured at bind time is what gets reported, not one looked up from the
                // holder's current position.
                holder.onOptionClick.invoke(item);
                return Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                holder.onOptionClick.invoke(item);
                return Unit.INSTANCE;
            }
        }
    }
}
