package com.app.merge2;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.MergeProcessItemBinding;
import kotlin.jvm.functions.Function1;

public final class MergeProcessViewHolder extends RecyclerView.ViewHolder {

	public final Function1 clickListener;
	public final MergeProcessItemBinding binding;

	public MergeProcessViewHolder(MergeProcessItemBinding binding,
	                              Function1 clickListener) {
		// binding.root becomes itemView, so the holder and its binding always refer to the
		// same view tree.
		super(binding.root);
		this.binding = binding;
		this.clickListener = clickListener;
	}
}
