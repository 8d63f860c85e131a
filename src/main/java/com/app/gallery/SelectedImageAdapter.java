/*
 * Adapter for the strip of images already chosen. Each row shows a Glide thumbnail and a button
 * that passes its image back to clickListener. View holders are built by looking up the row's
 * child views by id instead of using a generated inflate method, and creation throws if the layout
 * lacks one of them.
 */
package com.app.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListAdapter;
import com.dortalor.pdf.binding.GoButtonBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import androidx.viewbinding.ViewBindings;

public final class SelectedImageAdapter extends ListAdapter {
    public final Function1<ImageItem, Unit> clickListener;

    public SelectedImageAdapter(Function1<ImageItem, Unit> clickListener) {
        super(AlbumDiffConstants.ALBUM_HEADER_DIFF);
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SelectedImageViewHolder holder = (SelectedImageViewHolder) viewHolder;
        ImageItem imageModel = (ImageItem) getItem(position);
        // Unlike the grid adapter, this 192 by 192 pixel load sets no disk cache strategy, so
        // Glide's default caching applies.
        Glide.with(
                ((ConstraintLayout) holder.binding.rootGroup).getContext()).load(imageModel.path)
                                    .placeholder(R.drawable.ic_image_default)
                               .error(R.drawable.ic_image_default)
                               .override(64 * 3, 64 * 3)
                               .transition(DrawableTransitionOptions.withCrossFade())
                               .into((ShapeableImageView) holder.binding.rootView);
        // The click goes through the holder's owner, which is the adapter that created the holder,
        // and passes the item bound at this position.
        ViewUtilsKt.setClickAction((AppCompatImageView) holder.binding.btnGo, true, (Function1<View, Unit>) it -> {
            holder.owner.clickListener.invoke(imageModel);
            return Unit.INSTANCE;
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_image_selected, parent, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // missingId tracks which lookup is in progress. If ivClose is absent the error names
        // ivClose, and if ivClose is found but ivImage is not, it names ivImage.
        int missingId = R.id.ivClose;
        AppCompatImageView btnGo = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
        if (btnGo != null) {
            missingId = R.id.ivImage;
            ShapeableImageView ivImage = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivImage);
            if (ivImage != null) {
                // The close icon is stored as btnGo and the image view as rootView in the binding.
                GoButtonBinding binding = new GoButtonBinding(root, btnGo, ivImage, 0);
                SelectedImageViewHolder imageViewHolder = new SelectedImageViewHolder(this, binding);
                return imageViewHolder;
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
