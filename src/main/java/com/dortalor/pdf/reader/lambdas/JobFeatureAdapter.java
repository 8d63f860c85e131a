/*
 * Shows JobOrFeature items as selectable rows in a RecyclerView, each a text view with a left
 * icon. A tap passes the bound item to the click listener given at construction. Item diffs come
 * from a shared callback. A rebind that carries the selection payload refreshes only the selected
 * state instead of rebinding the whole row.
 */
package com.dortalor.pdf.reader.lambdas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import com.dortalor.pdf.binding.TextRootBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.ListAdapter;
import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature;

import java.util.List;

public final class JobFeatureAdapter extends ListAdapter {
    public final Function1 clickListener;

    public JobFeatureAdapter(Function1 clickListener) {
        // Lists given to submitList are diffed with this shared callback.
        super(OnboardIntroFactory.ITEM_DIFF_CALLBACK);
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        JobFeatureViewHolder holder = (JobFeatureViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        JobOrFeature jobOrFeature = (JobOrFeature) item;
        TextRootBinding textRootBinding = holder.binding;
        // A full bind resets selection, the title text from the item's string resource, the click
        // action and the left drawable, because recycled views keep their old values.
        textRootBinding.textView.setSelected(jobOrFeature.isSelect);
        AppCompatTextView textView = textRootBinding.textView;
        textView.setText(textView.getContext().getString(jobOrFeature.title));
        // Each bind installs a new action that captures this item, so a recycled row reports the
        // item it currently shows.
        ViewUtilsKt.setClickAction(textView, true, (Function1<View, Unit>) it -> {
            holder.adapter.clickListener.invoke(jobOrFeature);
            return Unit.INSTANCE;
        });
        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(textView.getContext(), jobOrFeature.icon), null, null, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_job_feature, viewGroup, false);
        // A null inflation result throws NullPointerException instead of building a holder.
        if (itemView != null) {
            return new JobFeatureViewHolder(this, new TextRootBinding((AppCompatTextView) itemView));
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        JobFeatureViewHolder holder = (JobFeatureViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (payloads.isEmpty()) {
            // No payloads means a full rebind; RecyclerView routes this call to the two-argument
            // overload.
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // Partial rebind: only the selection state is refreshed.
        for (Object payload : payloads) {
            // Payloads other than this marker are ignored, so a rebind carrying only those leaves
            // the row unchanged.
            if (Intrinsics.areEqual(payload, "PAYLOAD_UPDATE_SELECTED")) {
                holder.binding.textView.setSelected(((JobOrFeature) getItem(position)).isSelect);
            }
        }
    }
}
