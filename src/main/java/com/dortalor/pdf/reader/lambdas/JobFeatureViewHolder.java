/*
 * Holds one row's binding, whose text view is the item view, and its adapter, so the bound click
 * action can reach the adapter's listener.
 */
package com.dortalor.pdf.reader.lambdas;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.TextRootBinding;

public final class JobFeatureViewHolder extends RecyclerView.ViewHolder {
    public final JobFeatureAdapter adapter;
    public final TextRootBinding binding;

    public JobFeatureViewHolder(JobFeatureAdapter jobFeatureAdapter, TextRootBinding textRootBinding) {
        super(textRootBinding.textView);
        this.adapter = jobFeatureAdapter;
        this.binding = textRootBinding;
    }
}
