/*
 * Shows IntroFeatureModel cards as an endless loop. It reports a huge item count, folds each
 * position back into the real list with a modulo, and binds the background image, label and
 * description. onCreateViewHolder inflates the feature layout and finds its three child views. If
 * one is missing, it throws with that view's resource name.
 */
package com.billing.hi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.binding.FeatureItemBinding;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.premium.billing.IntroFeatureModel;

public final class IntroFeatureAdapter extends ListAdapter<Object, androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    /**
     * Diff callback, built with argument 1, for passing as the constructor's config.
     */
    public static final BillingItemCallback DIFF_CALLBACK = new BillingItemCallback(1);

    public IntroFeatureAdapter(DiffUtil.ItemCallback<Object> config) {
        super(config);
    }

    // A near-endless count lets the list loop over its items.
    @Override
    public final int getItemCount() {
        // Integer.MAX_VALUE stays within int, so the count never overflows.
        return getCurrentList().isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates IntroFeatureViewHolder.
        IntroFeatureViewHolder viewHolder = (IntroFeatureViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The modulo folds the huge position back into range. For example, with 3 items, position
        // 7 shows item 1. getItemCount returns 0 when the list is empty, so this modulo never
        // divides by zero.
        IntroFeatureModel item = (IntroFeatureModel) getItem(position % getCurrentList().size());
        // A null entry in the list throws here instead of failing later on a field access.
        kotlin.jvm.internal.Intrinsics.checkNotNull(item);
        FeatureItemBinding binding = viewHolder.binding;
        ((AppCompatImageView) binding.imgBackground).setImageResource(item.getBackgroundImageRes());
        ((AppCompatTextView) binding.tvLabel).setText(item.getLabel());
        ((AppCompatTextView) binding.tvDescription).setText(item.getDescription());
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_intro_feature_billing, parent, false);
        // id records which child is being looked up, so the error names the first missing one. For
        // example, if tvDescription is absent, id is tvDescription when the lookups stop.
        int id = R.id.imgBackground;
        AppCompatImageView backgroundView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgBackground);
        if (backgroundView != null) {
            id = R.id.tvDescription;
            AppCompatTextView descriptionView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
            if (descriptionView != null) {
                id = R.id.tvLabel;
                AppCompatTextView labelView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvLabel);
                if (labelView != null) {
                    return new IntroFeatureViewHolder(new FeatureItemBinding((ConstraintLayout) view, backgroundView, descriptionView, labelView));
                }
            }
        }
        // Only reached when a child lookup returned null. The message then ends with that child's
        // full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
