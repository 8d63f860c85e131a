/*
 * Shows album rows in a RecyclerView list, diffing them with a shared item callback.
 * onCreateViewHolder inflates the row and builds a binding from four required child views. The
 * full bind loads the preview, the name and the count, and wires the click. The payload bind
 * refreshes only the selection check when the payload marks a selection update. Row clicks reach
 * the function passed in through the holder's reference back to this adapter.
 */
package com.app.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.dortalor.pdf.binding.ItemImageBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

import java.util.List;

public final class AlbumAdapter extends ListAdapter<AlbumItem, RecyclerView.ViewHolder> {
    public final Function1<AlbumItem, Unit> itemClickListener;

    public AlbumAdapter(Function1<AlbumItem, Unit> itemClickListener) {
        // The diff callback decides which rows change when a new list is submitted.
        super(AlbumDiffConstants.ALBUM_ITEM_DIFF);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AlbumViewHolder holder = (AlbumViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object itemObj = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(itemObj, "getItem(...)");
        AlbumItem item = (AlbumItem) itemObj;
        ItemImageBinding itemImageBinding = holder.binding;
        // The preview is scaled to 200 by 200, and the default album icon is used both while
        // loading and on error.
        Glide.with(itemImageBinding.rootLayout.getContext()).load(item.preview).placeholder(R.drawable.ic_album_default).error(R.drawable.ic_album_default).override(200, 200).into((ShapeableImageView) itemImageBinding.thumbnail);
        // The All pseudo-album, recognised by its path, shows a localised string in place of its
        // stored name.
        String albumName = item.isAllAlbum() ? itemImageBinding.rootLayout.getContext().getString(R.string.all_image) : item.name;
        itemImageBinding.checkLabel.setText(albumName);
        StringBuilder sb = new StringBuilder();
        // The child count becomes the size text through a StringBuilder, so a count of 12 shows
        // "12".
        sb.append(item.childCount);
        ((AppCompatTextView) itemImageBinding.containerView).setText(sb);
        // Sets the check to match the item's selection, as the payload bind also does.
        holder.bindItem(item);
        View root = itemImageBinding.rootLayout;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewUtilsKt.setClickAction(root, true, (kotlin.jvm.functions.Function1<View, Unit>) it -> {
            // holder.listener is this adapter, so the click passes the bound item to
            // itemClickListener.
            holder.listener.itemClickListener.invoke(item);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        AlbumViewHolder holder = (AlbumViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // With no payloads the super call falls back to the full two-argument bind, as
        // RecyclerView.Adapter does.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        for (Object payload : payloads) {
            // Any other payload is ignored, so the image, name and count stay as they were.
            if (Intrinsics.areEqual(payload, "PAYLOAD_UPDATE_SELECT")) {
                AlbumItem item = this.getItem(position);
                Intrinsics.checkNotNull(item);
                holder.bindItem(item);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
        View itemView = inflater.inflate(R.layout.item_album, viewGroup, false);
        // missingId always names the view being looked up, so the exception reports the first one
        // that is missing.
        int missingId = R.id.checkBtn;
        AppCompatImageView checkBtn = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.checkBtn);
        if (checkBtn != null) {
            missingId = R.id.ivAlbum;
            ShapeableImageView ivAlbum = (ShapeableImageView) ViewBindings.findChildViewById(itemView, R.id.ivAlbum);
            if (ivAlbum != null) {
                missingId = R.id.tvAlbumName;
                AppCompatTextView tvAlbumName = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tvAlbumName);
                if (tvAlbumName != null) {
                    missingId = R.id.tvAlbumSize;
                    AppCompatTextView tvAlbumSize = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tvAlbumSize);
                    if (tvAlbumSize != null) {
                        ConstraintLayout root = (ConstraintLayout) itemView;
                        ItemImageBinding binding = new ItemImageBinding(root, checkBtn, ivAlbum, tvAlbumName, tvAlbumSize, 0);
                        return new AlbumViewHolder(this, binding);
                    }
                }
            }
        }
        String errorPrefix = "Missing required view with ID: ";
        // The message ends with the resource name of the missing view id.
        throw new NullPointerException(errorPrefix.concat(itemView.getResources().getResourceName(missingId)));
    }
}
