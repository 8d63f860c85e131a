package com.dortalor.pdf.reader.bridge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListAdapter;
import com.dortalor.pdf.binding.BannerPermissionBinding;
import com.dortalor.pdf.binding.ItemImageBinding;
import com.dortalor.pdf.reader.lambdas.ViewActionHandler;
import com.app.gallery.AlbumDiffConstants;
import com.app.gallery.ImageItem;
import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

/**
 * Position 0 is always the camera tile, and every other position is an image row.
 */
public final class CameraAdapter extends ListAdapter {
    public final GalleryActionFunction selectionCallback;
    public final GallerySupplier retryCallback;

    @Override
    public int getItemViewType(int i) {
        if (i == 0) {
            return 0;
        }
        return 1;
    }

    public CameraAdapter(GallerySupplier supplier, GalleryActionFunction function) {
        super(AlbumDiffConstants.DIFF_CALLBACK);
        this.retryCallback = supplier;
        this.selectionCallback = function;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The tile gets a fresh listener on each bind, and clicking it calls the adapter's retry
        // supplier.
        if (viewHolder instanceof CameraSelectedViewHolder) {
            CameraSelectedViewHolder cameraSelectedViewHolder = (CameraSelectedViewHolder) viewHolder;
            ((ConstraintLayout) cameraSelectedViewHolder.binding.linearLayout).setOnClickListener(new ClickActionListener(cameraSelectedViewHolder.adapter, 0));
        } else if (viewHolder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
            // getItem is checked for null before the cast to ImageItem.
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            ImageItem imageItem = (ImageItem) item;
            ItemImageBinding itemImageBinding = imageViewHolder.binding;
            // The thumbnail load is rebuilt on every full bind. Selection-only changes take the
            // payload path and skip it.
            com.ralrono.k6.h request = ((com.ralrono.k6.h) ((com.ralrono.k6.h) ((com.ralrono.k6.h) ((com.ralrono.k6.h) com.bumptech.glide.a.d(itemImageBinding.rootLayout.getContext())
                    .f(imageItem.path)
                    .m(R.drawable.ic_image_default))
                    .f(R.drawable.ic_image_default))
                    .l(288, 288))
                    .d(com.ralrono.r6.k.b));
            request.G(com.ralrono.a7.d.b()).C((ShapeableImageView) itemImageBinding.thumbnail);
            imageViewHolder.bindSelection(imageItem);
            ConstraintLayout constraintLayout = imageViewHolder.binding.rootLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
            // A new click handler is set on each bind so it refers to this item, not to the one a
            // recycled row showed before.
            ViewUtilsKt.setClickAction(constraintLayout, true, new ViewActionHandler(9, imageViewHolder.adapter, imageItem));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list means a full rebind. Otherwise only the select-update marker on
        // image rows is handled, and the camera tile and other payloads leave the row unchanged.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, position, payloads);
        } else {
            Iterator it = payloads.iterator();
            while (it.hasNext()) {
                Object next = it.next();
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder cameraSelectedViewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Type 0 builds the camera tile. If the lookup for iv_img returns null it throws
        // NullPointerException with the resource name, so a broken layout fails when the row is
        // created.
        if (i == 0) {
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            Intrinsics.checkNotNullExpressionValue(from, "from(...)");
            View inflate = from.inflate(R.layout.item_camera_selected, viewGroup, false);
            ConstraintLayout layout = (ConstraintLayout) inflate;
            if ((ShapeableImageView) com.ralrono.w4.b.f(inflate, R.id.iv_img) == null) {
                String resourceName = inflate.getResources().getResourceName(R.id.iv_img);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            BannerPermissionBinding binding = new BannerPermissionBinding(layout, layout, 0);
            cameraSelectedViewHolder = new CameraSelectedViewHolder(this, binding);
        } else {
            // Every nonzero type builds an image row.
            LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
            Intrinsics.checkNotNullExpressionValue(from2, "from(...)");
            ItemImageBinding inflate2 = ItemImageBinding.inflate(from2, viewGroup);
            cameraSelectedViewHolder = new ImageViewHolder(this, inflate2);
        }
        return cameraSelectedViewHolder;
    }
}
