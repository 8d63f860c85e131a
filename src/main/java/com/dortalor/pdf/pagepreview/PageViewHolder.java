/*
 * Holds one page row: the binding, the last bound item and three page-number callbacks, with the
 * row's listeners wired once in the constructor. The adapter sets currentItem on each bind and
 * then calls updateSelection. Listeners read currentItem when an event arrives, so events before
 * the first bind do nothing. updateSelection copies the item's isSelected flag onto the
 * container's selected state and onto the icon in tvTitle.
 */
package com.dortalor.pdf.pagepreview;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.banner.HomeBannerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.dortalor.global.domain.model.PdfPreviewItem;

public final class PageViewHolder extends RecyclerView.ViewHolder {
    public final HomeBannerBinding binding;
    /**
     * Null until the adapter binds a non-null item; a placeholder bind leaves the previous value
     * in place.
     */
    public PdfPreviewItem currentItem;
    public final Function1<Integer, Unit> onClickItem;
    public final Function1<Integer, Unit> onClickPreview;
    public final Function1<Integer, Unit> onLongPress;

    public PageViewHolder(HomeBannerBinding homeBannerBinding, Function1<Integer, Unit> onLongPress, Function1<Integer, Unit> onClickItem, Function1<Integer, Unit> onClickPreview) {
        // The binding root becomes itemView, so the listeners below cover the whole row.
        super((ConstraintLayout) homeBannerBinding.root);
        Intrinsics.checkNotNullParameter(onLongPress, "onLongPress");
        Intrinsics.checkNotNullParameter(onClickItem, "onClickItem");
        Intrinsics.checkNotNullParameter(onClickPreview, "onClickPreview");
        this.binding = homeBannerBinding;
        this.onLongPress = onLongPress;
        this.onClickItem = onClickItem;
        this.onClickPreview = onClickPreview;
        // Listeners are attached once per holder. They read currentItem on each event, so a rebind
        // never needs to register them again.
        // A long press is always consumed, so no click follows it, even with no bound item.
        this.itemView.setOnLongClickListener(view -> {
            if (currentItem != null) {
                this.onLongPress.invoke(currentItem.pageNumber);
            }
            return true;
        });
        this.itemView.setOnClickListener(new PageItemClickListener(this, 0));
        // Kind 1 on imgBanner calls onClickPreview. Because that child has its own listener, a tap
        // on it does not also fire the row's onClickItem.
        PageItemClickListener pageItemClickListener = new PageItemClickListener(this, 1);
        ((AppCompatImageView) homeBannerBinding.imgBanner).setOnClickListener(pageItemClickListener);
    }

    public final void updateSelection(PdfPreviewItem item) {
        HomeBannerBinding homeBannerBinding = this.binding;
        ((ConstraintLayout) homeBannerBinding.container).setSelected(item.isSelected);
        AppCompatImageView selectedIcon = (AppCompatImageView) homeBannerBinding.tvTitle;
        if (item.isSelected) {
            // Visibility is written only when it differs. GONE, rather than INVISIBLE, means the
            // hidden icon takes no layout space.
            if (selectedIcon.getVisibility() != View.VISIBLE) {
                selectedIcon.setVisibility(View.VISIBLE);
            }
        } else if (selectedIcon.getVisibility() != View.GONE) {
            selectedIcon.setVisibility(View.GONE);
        }
    }
}
