/*
 * Lists saved signatures with a preview image and a delete button, and reports row taps to
 * onItemClick and delete taps to onDeleteClick. The displayed list lives in differ, which computes
 * changes with DIFF_CALLBACK and applies them to this adapter; getItemCount and onBindViewHolder
 * both read its current list. onCreateViewHolder inflates item_signature and builds the binding
 * from btnDelete and the signature image, and fails fast if either is absent. Each bind wires that
 * row's listeners to the signature at its position.
 */
package com.rendarix.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortalor.global.domain.model.Signature;
import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.binding.GoButtonBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignatureAdapter extends RecyclerView.Adapter {
    /**
     * Public, so the list can be replaced from outside; the adapter keeps no copy of its own.
     */
    public final AsyncListDiffer<Signature> differ;
    public final Function1 onDeleteClick;
    public final Function1 onItemClick;

    /**
     * Signatures are the same item when their ids match, and unchanged when they are equal.
     */
    private static final DiffUtil.ItemCallback<Signature> DIFF_CALLBACK = new DiffUtil.ItemCallback<Signature>() {
        @Override
        public boolean areItemsTheSame(Signature oldItem, Signature newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(Signature oldItem, Signature newItem) {
            return oldItem.equals(newItem);
        }
    };

    public SignatureAdapter(Function1 onItemClick, Function1 onDeleteClick) {
        this.onItemClick = onItemClick;
        this.onDeleteClick = onDeleteClick;
        // Lists are diffed off the main thread and the changes dispatched to this adapter.
        this.differ = new AsyncListDiffer<>(new AdapterListUpdateCallback(this), new AsyncDifferConfig.Builder<>(DIFF_CALLBACK).build());
    }

    @Override
    public final int getItemCount() {
        // Zero until a list has been submitted to differ.
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders of any other type are left as they are; onCreateViewHolder only creates this
        // type.
        if (holder instanceof SignatureViewHolder) {
            SignatureViewHolder signatureViewHolder = (SignatureViewHolder) holder;
            // Positions index differ's current list, the same list that getItemCount sizes.
            Object listItem = this.differ.getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(listItem, "get(...)");
            Signature signature = (Signature) listItem;
            GoButtonBinding goButtonBinding = signatureViewHolder.binding;
            ((ConstraintLayout) goButtonBinding.rootGroup).setOnClickListener(view -> {
                if (signatureViewHolder.onItemClick != null) {
                    signatureViewHolder.onItemClick.invoke(signature);
                }
            });
            // In this binding, rootView is the preview image and btnGo is the delete button.
            AppCompatImageView previewImage = (AppCompatImageView) goButtonBinding.rootView;
            // Loading into the same view replaces any earlier request for it, so a recycled row
            // does not end up showing a previous signature's preview.
            Glide.with(previewImage).load(signature.getPreviewPath()).into(previewImage);
            AppCompatImageView deleteButton = (AppCompatImageView) goButtonBinding.btnGo;
            Intrinsics.checkNotNullExpressionValue(deleteButton, "btnDelete");
            ViewUtilsKt.setClickAction(deleteButton, false, view -> {
                if (signatureViewHolder.onDeleteClick != null) {
                    signatureViewHolder.onDeleteClick.invoke(signature);
                }
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_signature, parent, false);
        // missingId names the id being searched, so the exception reports the first missing view.
        int missingId = R.id.btnDelete;
        AppCompatImageView deleteButton = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.btnDelete);
        if (deleteButton != null) {
            missingId = R.id.signature;
            AppCompatImageView signatureImage = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.signature);
            if (signatureImage != null) {
                GoButtonBinding goButtonBinding = new GoButtonBinding((ConstraintLayout) itemView, deleteButton, signatureImage, 2);
                // The holder keeps the adapter's two callbacks for the click handlers set at bind
                // time.
                return new SignatureViewHolder(goButtonBinding, this.onItemClick, this.onDeleteClick);
            }
        }
        // For example, a layout with btnDelete but no signature view reports the signature id's
        // resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        throw nullPointerException;
    }
}
