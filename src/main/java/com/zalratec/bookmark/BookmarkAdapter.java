/*
 * Shows bookmarks in a RecyclerView. onCreateViewHolder inflates item_bookmark and checks that
 * each required child view exists, and onBindViewHolder fills a row with the bookmark's page label
 * and title. Every bind attaches three click actions that carry the adapter and the bound item,
 * and their kind selects opening, renaming or removing the bookmark through the listener. List
 * diffing uses the shared callback held in BookmarkAdapterModule.
 */
package com.zalratec.bookmark;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.global.data.domain.model.BookmarkItem;
import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.binding.ItemImageBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

public final class BookmarkAdapter extends ListAdapter {
    /**
     * Read by BookmarkItemClickListener, which casts it to BookmarkActionHandler. Any other
     * implementation makes a row click throw ClassCastException.
     */
    public final BookmarkActionListener listener;

    public BookmarkAdapter(BookmarkActionListener bookmarkListener) {
        super(BookmarkAdapterModule.diffCallback);
        // A null listener fails here, at construction, rather than on the first click.
        Intrinsics.checkNotNullParameter(bookmarkListener, "bookmarkListener");
        this.listener = bookmarkListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BookmarkViewHolder holder = (BookmarkViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        BookmarkItem bookmarkItem = (BookmarkItem) item;

        // The binding's field names do not match their roles: checkLabel shows the page label and
        // containerView the title. Stored page 0 is shown as page 1.
        ItemImageBinding itemBinding = holder.binding;
        ((TextView) itemBinding.checkLabel).setText(itemBinding.rootLayout.getContext().getString(R.string.page_x, Integer.valueOf(bookmarkItem.getPage() + 1)));
        ((AppCompatTextView) itemBinding.containerView).setText(bookmarkItem.getTitle());

        BookmarkAdapter bookmarkAdapter = holder.owner;
        // Listeners are rebuilt on each bind so that a recycled row acts on the item it now shows,
        // not the one it held before. Kind 0 on the whole row jumps to the page, 1 on checkButton
        // opens rename, and 2 on thumbnail falls through to the remove branch.
        ViewUtilsKt.setClickAction((View) itemBinding.rootLayout, true, new BookmarkItemClickListener(bookmarkAdapter, bookmarkItem, 0));
        ViewUtilsKt.setClickAction((View) ((AppCompatImageView) itemBinding.checkButton), true, new BookmarkItemClickListener(bookmarkAdapter, bookmarkItem, 1));
        ViewUtilsKt.setClickAction((View) ((AppCompatImageView) itemBinding.thumbnail), true, new BookmarkItemClickListener(bookmarkAdapter, bookmarkItem, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
        View itemView = inflater.inflate(R.layout.item_bookmark, parent, false);
        // id always names the view currently being looked up, so when a lookup returns null the
        // exception below reports that view. For example, a missing btnRemove leaves id at
        // R.id.btnRemove.
        int id = R.id.btnEdit;
        AppCompatImageView btnEdit = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.btnEdit);
        if (btnEdit != null) {
            id = R.id.btnRemove;
            AppCompatImageView btnRemove = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.btnRemove);
            if (btnRemove != null) {
                id = R.id.thumbnail;
                // The thumbnail view only has to exist; it is not passed into the binding.
                if (((ShapeableImageView) ViewBindings.findChildViewById(itemView, R.id.thumbnail)) != null) {
                    id = R.id.tvPageIndex;
                    AppCompatTextView tvPageIndex = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tvPageIndex);
                    if (tvPageIndex != null) {
                        id = R.id.tvPageName;
                        AppCompatTextView tvPageName = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tvPageName);
                        if (tvPageName != null) {
                            ItemImageBinding itemImageBinding = new ItemImageBinding((ConstraintLayout) itemView, btnEdit, btnRemove, tvPageIndex, tvPageName, 1);

                            return new BookmarkViewHolder(this, itemImageBinding);
                        }
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(id);
        // Reached only when one of the five lookups returns null, meaning the layout lacks a view
        // the row needs.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
