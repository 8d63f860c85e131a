package com.app.merge.ui;

import android.view.View;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.ralrono.ir.j;
import com.ralrono.uq.o;

public final class DocumentItemClickListener implements j {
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
        View view = (View) value;
        // Both index values do the same thing: they forward this row's item to
        // holder.onOptionClick. The clicked view is not used otherwise.
        switch (index) {
            case 0: {
                com.ralrono.jr.f.e(holder, "this$0");
                com.ralrono.jr.f.e(view, "it");
                holder.onOptionClick.invoke(item);
                return o.a;
            }
            default: {
                com.ralrono.jr.f.e(holder, "this$0");
                com.ralrono.jr.f.e(view, "it");
                holder.onOptionClick.invoke(item);
                return o.a;
            }
        }
    }
}
