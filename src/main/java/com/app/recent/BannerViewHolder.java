/*
 * Binds one carousel page and attaches its click handlers once, when the holder is created rather
 * than on each bind. Both the container and the subtitle forward to BannerClickListener, which
 * reads the holder's position at click time.
 */
package com.app.recent;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.banner.HomeBannerBinding;
import com.dortalor.global.ui.ViewUtilsKt;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final HomeBannerBinding binding;

    public BannerViewHolder(BannerAdapter adapter, HomeBannerBinding binding) {
        super((FrameLayout) binding.root);
        this.binding = binding;
        ViewUtilsKt.setClickAction((ConstraintLayout) binding.container, true, new BannerClickListener(adapter, this, 0));
        ViewUtilsKt.setClickAction((AppCompatTextView) binding.tvSubTitle, true, new BannerClickListener(adapter, this, 1));
    }
}
