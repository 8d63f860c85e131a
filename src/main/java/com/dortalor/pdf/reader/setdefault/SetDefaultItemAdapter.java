/*
 * Shows plain strings in a RecyclerView. Each row inflates item_sad_content, whose root is a
 * single AppCompatTextView, and binding a row sets that view's text to the string at its position.
 * Item comparison is left to the DiffUtil callback passed to the constructor.
 */
package com.dortalor.pdf.reader.setdefault;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.binding.BannerPermissionBinding;
import com.dortalor.pdf.reader.lambdas.ItemDiffCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

public final class SetDefaultItemAdapter extends ListAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sad_content, parent, false);
        // A missing root is reported as a NullPointerException naming rootView.
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        // The same text view is passed as both root and content, because the layout's root is the
        // text view itself.
        BannerPermissionBinding binding = new BannerPermissionBinding((AppCompatTextView) inflate, (AppCompatTextView) inflate, 1);
        SetDefaultItemViewHolder viewHolder = new SetDefaultItemViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SetDefaultItemViewHolder viewHolder = (SetDefaultItemViewHolder) holder;
        // Items come from the list last submitted to the ListAdapter, and any item that is not a
        // String fails the cast below.
        Object item = getCurrentList().get(position);
        ((AppCompatTextView) viewHolder.binding.content).setText((String) item);
    }

    public SetDefaultItemAdapter(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }

    /**
     * Single static instance, created when the class loads.
     */
    public final static ItemDiffCallback viewPool = new ItemDiffCallback(16);
}
