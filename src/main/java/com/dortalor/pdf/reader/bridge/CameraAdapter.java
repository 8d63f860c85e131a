/*
 * Shows a list whose first row is a fixed action tile and whose remaining rows are image
 * thumbnails, with each row type tied to a callback supplied by the caller. onCreateViewHolder
 * chooses a layout from getItemViewType. The two-argument onBindViewHolder loads the thumbnail,
 * draws the selection state and sets click listeners. The payload overload redraws only the
 * selection state, so the image is not reloaded. ListAdapter compares list contents using the diff
 * callback passed to super.
 */
package com.dortalor.pdf.reader.bridge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;
import com.dortalor.pdf.binding.BannerPermissionBinding;
import com.dortalor.pdf.binding.ItemImageBinding;
import com.app.gallery.AlbumDiffConstants;
import com.app.gallery.ImageItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

/**
 * Because position 0 always gets the tile layout, the submitted list must keep a slot at index 0
 * for it; the element in that slot is never read.
 */
public final class CameraAdapter extends ListAdapter {
    /**
     * Invoked with the tapped ImageItem when an image row is clicked.
     */
    public final Function1 selectionCallback;
    /**
     * Invoked with no arguments when the position-0 tile is clicked.
     */
    public final Function0 retryCallback;

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gives type 0, so positions 1, 2 and 3 all give type 1 and are built as
        // image rows.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    public CameraAdapter(Function0 retryCallback, Function1 selectionCallback) {
        // submitList results are compared with this diff callback, so only rows that changed are
        // rebound.
        super(AlbumDiffConstants.ALBUM_HEADER_DIFF);
        this.retryCallback = retryCallback;
        this.selectionCallback = selectionCallback;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The tile row binds no item data; it only routes its click to retryCallback through the
        // holder's adapter reference.
        if (viewHolder instanceof CameraSelectedViewHolder) {
            CameraSelectedViewHolder cameraSelectedViewHolder = (CameraSelectedViewHolder) viewHolder;
            ((ConstraintLayout) cameraSelectedViewHolder.binding.linearLayout).setOnClickListener(v -> cameraSelectedViewHolder.adapter.retryCallback.invoke());
        } else if (viewHolder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
            // The adapter position is used directly as the list index, so index 0 of the list is
            // never drawn as an image.
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            // Assumes every element after the tile is an ImageItem; any other type throws
            // ClassCastException here.
            ImageItem imageItem = (ImageItem) item;
            ItemImageBinding itemImageBinding = imageViewHolder.binding;
            // Requests a 288 by 288 image with disk caching turned off, so each full bind reads
            // the file from imageItem.path again; placeholder and error share one drawable, so a
            // failed load looks the same as one still in progress.
            Glide.with(itemImageBinding.rootLayout.getContext())
                    .load(imageItem.path)
                    .placeholder(R.drawable.ic_image_default)
                    .error(R.drawable.ic_image_default)
                    .override(288, 288)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into((ShapeableImageView) itemImageBinding.thumbnail);
            // Draws the tick and border from item.isSelected right after the load is queued, so a
            // recycled cell does not keep the previous item's state.
            imageViewHolder.bindSelection(imageItem);
            ConstraintLayout constraintLayout = imageViewHolder.binding.rootLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
            // The lambda captures the item bound at this moment; a later rebind of this holder
            // replaces the listener with one that captures the new item.
            ViewUtilsKt.setClickAction(constraintLayout, true, (Function1<View, Unit>) it -> {
                imageViewHolder.adapter.selectionCallback.invoke(imageItem);
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list means a full rebind, which super hands to the two-argument
        // overload.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, position, payloads);
        } else {
            Iterator it = payloads.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // Only the "PAYLOAD_UPDATE_SELECT" string on an image holder is acted on; other
                // payloads and the tile holder are ignored, and no full rebind happens in either
                // case.
                if (Intrinsics.areEqual(next, "PAYLOAD_UPDATE_SELECT") && (viewHolder instanceof ImageViewHolder)) {
                    Object item = getItem(position);
                    ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
                    Intrinsics.checkNotNull(item);
                    imageViewHolder.bindSelection((ImageItem) item);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (viewType == 0) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            View itemView = inflater.inflate(R.layout.item_camera_selected, viewGroup, false);
            ConstraintLayout layout = (ConstraintLayout) itemView;
            // Stops at creation time with a NullPointerException naming the missing iv_img id,
            // instead of failing later during a bind.
            if ((ShapeableImageView) ViewBindings.findChildViewById(itemView, R.id.iv_img) == null) {
                String resourceName = itemView.getResources().getResourceName(R.id.iv_img);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The inflated ConstraintLayout is passed as both arguments; its root becomes the
            // holder's itemView.
            BannerPermissionBinding binding = new BannerPermissionBinding(layout, layout, 0);
            holder = new CameraSelectedViewHolder(this, binding);
        } else {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
            // Every view type other than 0 gets the image cell layout.
            ItemImageBinding imageBinding = ItemImageBinding.inflate(inflater, viewGroup);
            holder = new ImageViewHolder(this, imageBinding);
        }
        return holder;
    }
}
