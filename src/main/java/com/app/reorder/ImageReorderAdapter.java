/*
 * List adapter for a reorderable grid of images. It inflates each row from item_image_reorder,
 * loads the image with Glide, shows a two-digit page number and sends taps on the row's icon view
 * to the listener given at construction. Rows are diffed with the shared ReorderDefaults helper. A
 * partial rebind that carries the select payload refreshes only the page number and does not
 * reload the image.
 */
package com.app.reorder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.FeatureItemBinding;
import com.app.gallery.ImageItem;
import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

public final class ImageReorderAdapter extends ListAdapter {
    /**
     * Called with the ImageItem of the row whose icon was tapped. It is invoked with no null
     * check.
     */
    public final Function1<ImageItem, Unit> itemListener;

    public ImageReorderAdapter(Function1<ImageItem, Unit> reorderFragmentHandler) {
        // Old and new lists are compared with the shared ItemDiffCallback, so submitting a list
        // rebinds only the rows it reports as changed.
        super(ReorderDefaults.defaultHelper);
        this.itemListener = reorderFragmentHandler;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(imageViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        ImageItem imageItem = (ImageItem) item;
        FeatureItemBinding featureItemBinding = imageViewHolder.binding;
        // Glide loads the file at imageItem.path at a 600 by 600 target size with no disk caching,
        // shows the default image while loading and on error, and cross-fades the result into the
        // image view.
        Glide.with(((ConstraintLayout) featureItemBinding.root).getContext()).load(imageItem.path).placeholder(R.drawable.ic_image_default).error(R.drawable.ic_image_default).override(600, 600).diskCacheStrategy(DiskCacheStrategy.NONE).transition(DrawableTransitionOptions.withCrossFade()).into((ShapeableImageView) featureItemBinding.image);
        imageViewHolder.bindPageNumber(imageItem);
        // The click action is set again on every full bind, so a recycled holder reports the item
        // it now shows rather than an earlier one.
        ViewUtilsKt.setClickAction((AppCompatImageView) featureItemBinding.icon, true, (Function1<View, Unit>) it -> {
            imageViewHolder.adapter.itemListener.invoke(imageItem);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(imageViewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list means a full rebind, and the super call routes it to the
        // two-argument onBindViewHolder above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(imageViewHolder, position, payloads);
            return;
        }
        Iterator it = payloads.iterator();
        while (it.hasNext()) {
            // Only the select payload is handled, and the item is read again at the current
            // position so the number matches the latest list. Other payloads change nothing.
            if (Intrinsics.areEqual(it.next(), "PAYLOAD_UPDATE_SELECT")) {
                Object item = getItem(position);
                Intrinsics.checkNotNull(item);
                imageViewHolder.bindPageNumber((ImageItem) item);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
        // attachToRoot is false because RecyclerView attaches rows itself.
        View itemView = inflater.inflate(R.layout.item_image_reorder, parent, false);
        // missingId is updated before each lookup so that the exception below names the first view
        // that was not found.
        int missingId = R.id.imgRoot;
        ConstraintLayout imageRoot = (ConstraintLayout) ViewBindings.findChildViewById(itemView, R.id.imgRoot);
        if (imageRoot != null) {
            missingId = R.id.ivClose;
            AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.ivClose);
            if (closeIcon != null) {
                missingId = R.id.iv_img;
                ShapeableImageView pageImage = (ShapeableImageView) ViewBindings.findChildViewById(itemView, R.id.iv_img);
                if (pageImage != null) {
                    missingId = R.id.tvIndex;
                    AppCompatTextView indexText = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tvIndex);
                    if (indexText != null) {
                        // All four child views exist, and the inflated view itself is the root
                        // ConstraintLayout.
                        ConstraintLayout root = (ConstraintLayout) itemView;
                        return new ImageViewHolder(this, new FeatureItemBinding(root, closeIcon, pageImage, indexText, 2));
                    }
                }
            }
        }
        // Reached only when a required child is absent. For example, if ivClose is missing the
        // message names ivClose.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
