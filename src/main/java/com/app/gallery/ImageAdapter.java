/*
 * RecyclerView adapter for the selectable image grid, diffing ImageItem lists with
 * ALBUM_HEADER_DIFF. A full bind loads the thumbnail with Glide, applies the item's selection
 * state through the holder's bindItem, and wires click and long-click to the holder's listener. A
 * bind that carries the selection payload only reapplies bindItem, so a selection change does not
 * reload the image.
 */
package com.app.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListAdapter;
import com.dortalor.pdf.binding.ItemImageBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ImageAdapter extends ListAdapter<ImageItem, RecyclerView.ViewHolder> {
    public final Function1<ImageItem, Unit> clickListener;
    public final Function1<ImageItem, Unit> longClickListener;

    public ImageAdapter(Function1<ImageItem, Unit> clickListener, Function1<ImageItem, Unit> longClickListener) {
        super(AlbumDiffConstants.ALBUM_HEADER_DIFF);
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageSelectViewHolder holder = (ImageSelectViewHolder) viewHolder;
        // The item is captured per bind, so a recycled holder calls back with the item most
        // recently bound to it.
        ImageItem imageModel = getItem(position);
        // Thumbnails are decoded at 288 by 288 pixels and skip the disk cache; the default
        // drawable shows while loading and on failure.
        RequestBuilder thumbnailRequest = Glide.with(
                holder.binding.rootLayout.getContext()).load(imageModel.path)
                                           .placeholder(R.drawable.ic_image_default)
                                      .error(R.drawable.ic_image_default)
                             .override(96 * 3, 96 * 3)
                       .diskCacheStrategy(DiskCacheStrategy.NONE)
                       .transition(DrawableTransitionOptions.withCrossFade());
        thumbnailRequest.into((ShapeableImageView) holder.binding.thumbnail);

        holder.bindItem(imageModel);
        View root = holder.binding.rootLayout;
        ViewUtilsKt.setClickAction(root, true, (Function1<View, Unit>) it -> {
            holder.listener.clickListener.invoke(imageModel);
            return Unit.INSTANCE;
        });

        // Returning true consumes the long press, so it does not also fire the click action.
        root.setOnLongClickListener(it -> {
            holder.listener.longClickListener.invoke(imageModel);
            return true;
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        ImageSelectViewHolder holder = (ImageSelectViewHolder) viewHolder;
        // With no payloads the base implementation falls back to the full two-argument bind. For
        // example, a payload list with one "PAYLOAD_UPDATE_SELECT" entry only calls bindItem with
        // the current item, and any other payload object is ignored, leaving the view as it was.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            Iterator iterator = payloads.iterator();

            while (iterator.hasNext()) {
                Object it = iterator.next();
                if (Objects.equals(it, "PAYLOAD_UPDATE_SELECT")) {
                    ImageItem baseImageModel = this.getItem(position);
                    Objects.requireNonNull(baseImageModel);
                    holder.bindItem(baseImageModel);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemImageBinding binding = ItemImageBinding.inflate(inflater, parent);
        // Each view holder receives this adapter and the inflated item binding.
        return new ImageSelectViewHolder(this, binding);
    }
}
