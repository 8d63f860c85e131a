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

/**
 * List adapter of selectable draw colors. Items are compared with
 * DrawSignatureColor.DIFF_CALLBACK.
 */
public final class ColorAdapter extends ListAdapter {
    public final Function1 listener;

    public ColorAdapter(Function1 callbackDispatcher) {
        super(DrawSignatureColor.DIFF_CALLBACK);
        this.listener = callbackDispatcher;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        Intrinsics.checkNotNullParameter(colorViewHolder, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        DrawSignatureColor drawSignatureColor = (DrawSignatureColor) item;
        FeatureItemBinding featureItemBinding = colorViewHolder.binding;
        ((AppCompatImageView) featureItemBinding.ivColor).setImageTintList(ColorStateList.valueOf(drawSignatureColor.color));
        colorViewHolder.bind(drawSignatureColor);
        FrameLayout root = (FrameLayout) featureItemBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The click handler captures this item. It is replaced on every full bind so that a
        // recycled holder never reports a stale color.
        ViewUtilsKt.setClickAction(root, true, view -> {
            colorViewHolder.adapter.listener.invoke(drawSignatureColor);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        // attachToRoot is false because RecyclerView adds the view itself.
        View inflate = from.inflate(R.layout.item_draw_color, viewGroup, false);
        int i2 = R.id.ivCheck;
        // i2 tracks the id being looked up, so the exception names whichever required view is
        // missing first.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivCheck);
        if (appCompatImageView != null) {
            i2 = R.id.ivColor;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivColor);
            if (appCompatImageView2 != null) {
                FeatureItemBinding featureItemBinding = new FeatureItemBinding((FrameLayout) inflate, appCompatImageView, appCompatImageView2, (FrameLayout) inflate, 1);
                return new ColorViewHolder(this, featureItemBinding);
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        throw nullPointerException;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List list) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        Intrinsics.checkNotNullParameter(colorViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // With no payloads, this falls back to a full rebind through the two-argument overload.
        if (list.isEmpty()) {
            super.onBindViewHolder(colorViewHolder, i, list);
            return;
        }
        // Only the PAYLOAD_UPDATE_SELECT payload is handled. Other payloads are ignored and do not
        // cause a full bind.
        for (Object obj : list) {
            if (Intrinsics.areEqual(obj, "PAYLOAD_UPDATE_SELECT")) {
                Object item = getItem(i);
                Intrinsics.checkNotNull(item);
                colorViewHolder.bind((DrawSignatureColor) item);
            }
        }
    }
}
