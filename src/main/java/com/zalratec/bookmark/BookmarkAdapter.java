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

/**
 * List adapter of BookmarkItem rows. Diffing uses the shared callback held by
 * BookmarkAdapterModule.
 */
public final class BookmarkAdapter extends ListAdapter {
    public final BookmarkActionListener listener;

    public BookmarkAdapter(BookmarkActionListener bookmarkListener) {
        super(BookmarkAdapterModule.diffCallback);
        Intrinsics.checkNotNullParameter(bookmarkListener, "bookmarkListener");
        this.listener = bookmarkListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder qVar, int i) {
        BookmarkViewHolder holder = (BookmarkViewHolder) qVar;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        BookmarkItem bookmarkItem = (BookmarkItem) item;

        // The binding's field names do not match their roles: checkLabel shows the page label and
        // containerView the title. Stored page 0 is shown as page 1.
        ItemImageBinding itemBinding = holder.binding;
        ((TextView) itemBinding.checkLabel).setText(itemBinding.rootLayout.getContext().getString(R.string.page_x, Integer.valueOf(bookmarkItem.getPage() + 1)));
        ((AppCompatTextView) itemBinding.containerView).setText(bookmarkItem.getTitle());

        BookmarkAdapter bookmarkAdapter = holder.owner;
        // A row click opens the page, checkButton renames (kind 1), and thumbnail removes (kind
        // 2). Listeners are recreated on every bind so they capture the item now at this position.
        ViewUtilsKt.setClickAction((View) itemBinding.rootLayout, true, new BookmarkItemClickListener(bookmarkAdapter, bookmarkItem, 0));
        ViewUtilsKt.setClickAction((View) ((AppCompatImageView) itemBinding.checkButton), true, new BookmarkItemClickListener(bookmarkAdapter, bookmarkItem, 1));
        ViewUtilsKt.setClickAction((View) ((AppCompatImageView) itemBinding.thumbnail), true, new BookmarkItemClickListener(bookmarkAdapter, bookmarkItem, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        LayoutInflater m = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(m, "from(...)");
        // Inflated without attaching; RecyclerView adds the view itself.
        View inflate = m.inflate(R.layout.item_bookmark, parent, false);
        // id always holds the view currently being looked up, so the exception names the first one
        // that is missing.
        int id = R.id.btnEdit;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnEdit);
        if (appCompatImageView != null) {
            id = R.id.btnRemove;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnRemove);
            if (appCompatImageView2 != null) {
                id = R.id.thumbnail;
                // The thumbnail view must exist but is not passed into the binding.
                if (((ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.thumbnail)) != null) {
                    id = R.id.tvPageIndex;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvPageIndex);
                    if (appCompatTextView != null) {
                        id = R.id.tvPageName;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvPageName);
                        if (appCompatTextView2 != null) {
                            ItemImageBinding itemImageBinding = new ItemImageBinding((ConstraintLayout) inflate, appCompatImageView, appCompatImageView2, appCompatTextView, appCompatTextView2, 1);

                            return new BookmarkViewHolder(this, itemImageBinding);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        // Any missing view throws with its resource name instead of returning a holder.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
