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
import com.app.reorder.ClickDispatcher;
import com.rendarix.config.DifferConfig;
import com.dortalor.pdf.reader.lambdas.ItemDiffCallback;
import com.rendarix.function.ItemAction;
import com.rendarix.list.DifferExecutors;
import com.rendarix.list.ListDiffer;
import com.ralrono.listeners.SwitchClickListener;
import com.rendarix.update.AdapterUpdateCallback;
import com.ralrono.util.CommonUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Signature list backed by an async differ. currentList drives both the item count and binding.
 */
public final class SignatureAdapter extends RecyclerView.Adapter {
    public final ListDiffer differ;
    public final ItemAction onDeleteClick;
    public final ItemAction onItemClick;

    public SignatureAdapter(ItemAction onItemClick, ItemAction onDeleteClick) {
        this.onItemClick = onItemClick;
        this.onDeleteClick = onDeleteClick;
        ItemDiffCallback diffCallback = new ItemDiffCallback(15);
        Object obj = ListDiffer.mainExecutor;
        AdapterUpdateCallback updateCallback = new AdapterUpdateCallback(this, 3);
        // The pool is created lazily under a lock, so all adapters share one two-thread executor
        // for diffing.
        synchronized (DifferExecutors.lock) {
            if (DifferExecutors.executor == null) {
                DifferExecutors.executor = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService executor = DifferExecutors.executor;
        DifferConfig config = new DifferConfig(9, executor, diffCallback);
        this.differ = new ListDiffer(updateCallback, config);
    }

    @Override
    public final int getItemCount() {
        return this.differ.currentList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders of any other type are left unbound.
        if (holder instanceof SignatureViewHolder) {
            SignatureViewHolder signatureViewHolder = (SignatureViewHolder) holder;
            Object obj = this.differ.currentList.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            Signature signature = (Signature) obj;
            GoButtonBinding goButtonBinding = signatureViewHolder.binding;
            ((ConstraintLayout) goButtonBinding.rootGroup).setOnClickListener(new SwitchClickListener(3, signatureViewHolder, signature));
            AppCompatImageView appCompatImageView = (AppCompatImageView) goButtonBinding.rootView;
            // Glide ties the request to the view, so a recycled holder drops its earlier preview
            // load.
            Glide.with(appCompatImageView).load(signature.previewPath).into(appCompatImageView);
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) goButtonBinding.btnGo;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "btnDelete");
            ViewUtilsKt.setClickAction(appCompatImageView2, false, new ClickDispatcher(7, signatureViewHolder, signature));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_signature, viewGroup, false);
        // i2 names the id being searched, so the exception reports the first missing view.
        int i2 = R.id.btnDelete;
        AppCompatImageView appCompatImageView = (AppCompatImageView) CommonUtils.findViewInChildren(inflate, R.id.btnDelete);
        if (appCompatImageView != null) {
            i2 = R.id.signature;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) CommonUtils.findViewInChildren(inflate, R.id.signature);
            if (appCompatImageView2 != null) {
                GoButtonBinding goButtonBinding = new GoButtonBinding((ConstraintLayout) inflate, appCompatImageView, appCompatImageView2, 2);
                return new SignatureViewHolder(goButtonBinding, this.onItemClick, this.onDeleteClick);
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        throw nullPointerException;
    }
}
