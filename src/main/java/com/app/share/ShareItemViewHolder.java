/*
 * Keeps a share row's binding and its click callback together so onBindViewHolder can reach both;
 * the item view is the binding's root.
 */
package com.app.share;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.ItemIconNameBindingBase;

public final class ShareItemViewHolder
extends RecyclerView.ViewHolder {
    public final ItemIconNameBindingBase binding;
    public final ShareCallback listener;

    public ShareItemViewHolder(ItemIconNameBindingBase itemIconNameBindingBase, ShareCallback shareCallback) {
        super(itemIconNameBindingBase.getRoot());
        this.binding = itemIconNameBindingBase;
        this.listener = shareCallback;
    }
}
