/*
 * Shows a list of share targets in a RecyclerView: each row is inflated from the item_share layout
 * and bound to one ShareItem, and a click on the row passes that item to the ShareCallback given
 * at construction. ListAdapter holds the list and diffs it with the shared diff callback. A
 * package name of MORE_APP marks a row that shows a fixed more icon and label instead of app data.
 */
package com.app.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.dortalor.pdf.binding.ItemIconNameBindingBase;
import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ShareItemAdapter extends ListAdapter {
    public final ShareCallback listener;

    public ShareItemAdapter(ShareCallback shareCallback) {
        super(ShareDiffCallbacks.diffCallback);
        this.listener = shareCallback;
    }

    @Override
    public int getItemCount() {
        // Counts the list that ListAdapter currently holds, which is the same list getItem reads
        // from.
        return getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ShareItemViewHolder shareItemViewHolder = (ShareItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(shareItemViewHolder, "holder");
        Object object = getItem(position);
        Intrinsics.checkNotNullExpressionValue(object, "get(...)");
        ShareItem shareItem = (ShareItem) object;
        ItemIconNameBindingBase binding = shareItemViewHolder.binding;
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The click handler captures this position's item; the holder's callback may be null, in
        // which case clicks do nothing.
        ViewUtilsKt.setClickAction(root, true, view -> {
            ShareCallback shareCallback = shareItemViewHolder.listener;
            if (shareCallback != null) {
                shareCallback.invoke(shareItem);
            }
            return kotlin.Unit.INSTANCE;
        });
        boolean isMoreApp = Intrinsics.areEqual(shareItem.packageName, "MORE_APP");
        TextView name = binding.name;
        AppCompatImageView icon = binding.icon;
        // The MORE_APP row ignores its icon and app name and uses the drawable and string
        // resources instead.
        if (isMoreApp) {
            icon.setImageResource(R.drawable.ic_share_more);
            name.setText(binding.getRoot().getContext().getString(R.string.more));
        } else {
            icon.setImageDrawable(shareItem.iconApp);
            name.setText(shareItem.appName);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates without attaching to the parent, since RecyclerView adds the row itself.
        ItemIconNameBindingBase itemIconNameBindingBase = (ItemIconNameBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_share, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(itemIconNameBindingBase, "inflate(...)");
        return new ShareItemViewHolder(itemIconNameBindingBase, this.listener);
    }
}
