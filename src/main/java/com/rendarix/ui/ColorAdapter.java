/*
 * Shows the signature colour choices as a list of swatches and reports a tapped swatch to the
 * listener given at construction. onCreateViewHolder inflates the row and builds its binding from
 * ivCheck and ivColor, and fails fast if either view is absent. A full bind tints the swatch, lets
 * ColorViewHolder.bind draw the selection state and installs the click action. A bind with the
 * PAYLOAD_UPDATE_SELECT payload, which DrawSignatureColor.DIFF_CALLBACK sends when only the
 * selection changes, redoes just the selection state.
 */
package com.rendarix.ui;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.binding.FeatureItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class ColorAdapter extends ListAdapter {
    /**
     * Receives the DrawSignatureColor of the tapped row; the value it returns is ignored.
     */
    public final Function1 listener;

    public ColorAdapter(Function1 callbackDispatcher) {
        // The list diffing comes from DrawSignatureColor.DIFF_CALLBACK, and it decides whether a
        // row gets a full rebind or a payload rebind.
        super(DrawSignatureColor.DIFF_CALLBACK);
        this.listener = callbackDispatcher;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        Intrinsics.checkNotNullParameter(colorViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        DrawSignatureColor drawSignatureColor = (DrawSignatureColor) item;
        FeatureItemBinding featureItemBinding = colorViewHolder.binding;
        ((AppCompatImageView) featureItemBinding.ivColor).setImageTintList(ColorStateList.valueOf(drawSignatureColor.color));
        colorViewHolder.bind(drawSignatureColor);
        FrameLayout root = (FrameLayout) featureItemBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The handler is reinstalled on each full bind and captures this item. A payload rebind
        // keeps the old handler, and payloads are only sent when the colour is unchanged.
        ViewUtilsKt.setClickAction(root, true, view -> {
            // adapter is the instance that created the holder, so this reaches this adapter's
            // listener.
            colorViewHolder.adapter.listener.invoke(drawSignatureColor);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
        View itemView = inflater.inflate(R.layout.item_draw_color, viewGroup, false);
        int missingId = R.id.ivCheck;
        // missingId tracks the id being looked up, so the exception names whichever required view is
        // missing first.
        AppCompatImageView checkView = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.ivCheck);
        if (checkView != null) {
            missingId = R.id.ivColor;
            AppCompatImageView colorView = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.ivColor);
            if (colorView != null) {
                // The inflated FrameLayout is passed twice, once as the root and once as a second
                // frame field.
                FeatureItemBinding featureItemBinding = new FeatureItemBinding((FrameLayout) itemView, checkView, colorView, (FrameLayout) itemView, 1);
                return new ColorViewHolder(this, featureItemBinding);
            }
        }
        // For example, a row with ivCheck but no ivColor reports the ivColor resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        throw nullPointerException;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        Intrinsics.checkNotNullParameter(colorViewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // With no payloads, the base class performs the full two-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(colorViewHolder, position, payloads);
            return;
        }
        // Only the PAYLOAD_UPDATE_SELECT payload has an effect; a non-empty list without it leaves
        // the row untouched.
        for (Object payload : payloads) {
            if (Intrinsics.areEqual(payload, "PAYLOAD_UPDATE_SELECT")) {
                Object item = getItem(position);
                Intrinsics.checkNotNull(item);
                colorViewHolder.bind((DrawSignatureColor) item);
            }
        }
    }
}
