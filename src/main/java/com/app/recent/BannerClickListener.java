/*
 * Turns a tap on a banner view into a call to the adapter's onBannerClick with that banner's
 * BannerType. BannerViewHolder creates one instance with mode 0 for its container and one with
 * mode 1 for its subtitle text, and both branches run the same lookup. The item is resolved when
 * the click happens, from the holder's current binding position, so listeners created once per
 * holder stay correct after rebinding. A missing item or a null type ends the click with no
 * callback.
 */
package com.app.recent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.collections.ListUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.dortalor.pdf.reader.presentation.recent_favorite.BannerType;

import java.util.List;

public final class BannerClickListener implements Function1 {
    public final int mode;
    public final BannerAdapter adapter;
    public final BannerViewHolder holder;

    public BannerClickListener(BannerAdapter adapter, BannerViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                BannerAdapter adapter = this.adapter;
                RecyclerView.ViewHolder holder = this.holder;
                List currentList = adapter.getCurrentList();
                // The carousel repeats endlessly, so wrap the position into the real list.
                BannerItem item = (BannerItem) ListUtils.getOrNull(holder.getBindingAdapterPosition() % currentList.size(), currentList);
                if (item != null) {
                    BannerType type = item.type;
                    if (type != null) {
                        adapter.onBannerClick.invoke(type);
                    }
                }
                // Function1 must return an Object, so Unit.INSTANCE stands in for "no result".
                return Unit.INSTANCE;
            }
            default: {
                BannerAdapter adapter = this.adapter;
                RecyclerView.ViewHolder holder = this.holder;
                List currentList = adapter.getCurrentList();
                // The carousel repeats endlessly, so wrap the position into the real list.
                BannerItem item = (BannerItem) ListUtils.getOrNull(holder.getBindingAdapterPosition() % currentList.size(), currentList);
                if (item != null) {
                    BannerType type = item.type;
                    if (type != null) {
                        adapter.onBannerClick.invoke(type);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
