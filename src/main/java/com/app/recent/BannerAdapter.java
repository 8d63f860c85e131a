/*
 * Feeds banner items into a RecyclerView carousel that appears endless: getItemCount reports
 * Integer.MAX_VALUE items, and each bound position is folded back into the real list with a
 * modulo. onCreateViewHolder inflates a HomeBannerBinding and wraps it in a BannerViewHolder,
 * which wires its click listeners back to this adapter. onBindViewHolder fills the texts and image
 * for the wrapped index.
 */
package com.app.recent;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.banner.HomeBannerBinding;
import com.dortalor.pdf.reader.lambdas.ItemDiffCallback;
import kotlin.jvm.functions.Function1;
import androidx.recyclerview.widget.ListAdapter;
import com.bumptech.glide.Glide;

public final class BannerAdapter extends ListAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(5);
    /**
     * Receives the BannerType of a tapped banner, as looked up by BannerClickListener.
     */
    public final Function1 onBannerClick;

    public BannerAdapter(Function1 onBannerClick) {
        super(DIFF_CALLBACK);
        this.onBannerClick = onBannerClick;
    }

    // Endless carousel: report a huge count whenever there is at least one banner.
    @Override
    public final int getItemCount() {
        return !getCurrentList().isEmpty() ? Integer.MAX_VALUE : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BannerViewHolder holder = (BannerViewHolder) viewHolder;
        // getItemCount is 0 for an empty list, so binding only happens when size is at least 1;
        // position 7 with 3 banners gives index 1.
        int index = position % getCurrentList().size();
        BannerItem item = (BannerItem) getCurrentList().get(index);
        HomeBannerBinding binding = holder.binding;
        ((AppCompatTextView) binding.tvCta).setText(item.title);
        ((AppCompatTextView) binding.tvTitle).setText(item.subTitle);
        // Glide is tied to the root view's lifecycle; img is an int, which Glide's load treats as
        // a drawable resource id.
        Glide.with((FrameLayout) binding.root).load(item.img).into((AppCompatImageView) binding.imgBanner);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        HomeBannerBinding binding = HomeBannerBinding.inflate(inflater, parent, false);
        return new BannerViewHolder(this, binding);
    }
}
