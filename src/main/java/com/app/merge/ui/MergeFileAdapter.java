/*
 * Shows documents in a RecyclerView for choosing files to merge. onCreateViewHolder inflates the
 * item layout and builds a binding by finding each child view by ID, stopping with an exception if
 * any is missing. onBindViewHolder fills in name, date, size, icon and selection state, and
 * attaches click and long-click listeners. A row click passes its DocumentItem through the holder
 * to the adapter's onItemSelected callback. List diffing uses the shared default callback from
 * DocumentListDefaults.
 */
package com.app.merge.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.MergeProcessItemBinding;
import com.app.document.DocumentListDefaults;
import com.app.document.ItemLongClickListener;
import com.app.format.DateFormatter;
import com.ralrono.pdf.DocumentUtilsKt;
import com.app.util.FileTypes;
import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.utils.FileUtils;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class MergeFileAdapter extends ListAdapter {
    /**
     * Receives the tapped document; every holder created here shares this one function.
     */
    public final Function1<DocumentItem, kotlin.Unit> onItemSelected;

    public MergeFileAdapter(Function1<DocumentItem, kotlin.Unit> onItemSelected) {
        // The diff callback decides which rows are rebound when a new list is submitted.
        super(DocumentListDefaults.defaultCallback);
        this.onItemSelected = onItemSelected;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating against parent with attachToRoot false gives the view the parent's layout
        // params while RecyclerView does the attaching.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
        View view = inflater.inflate(R.layout.item_merge_file, parent, false);
        // missingId tracks the lookup in progress: each step sets it to the next ID before
        // searching, so if a lookup returns null the exception below names exactly that view. For
        // example, if date is absent the chain stops with missingId equal to R.id.date.
        int missingId = R.id.btn_favorite;
        // btn_favorite and icOption must exist in the layout but are not kept in the binding.
        if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_favorite) != null) {
            missingId = R.id.btnOption;
            FrameLayout btnOption = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnOption);
            if (btnOption != null) {
                missingId = R.id.btnSelect;
                AppCompatImageView btnSelect = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnSelect);
                if (btnSelect != null) {
                    missingId = R.id.date;
                    AppCompatTextView date = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.date);
                    if (date != null) {
                        missingId = R.id.divide;
                        View divide = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.divide);
                        if (divide != null) {
                            missingId = R.id.documentName;
                            AppCompatTextView documentName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.documentName);
                            if (documentName != null) {
                                missingId = R.id.flContainerAds;
                                FrameLayout flContainerAds = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.flContainerAds);
                                if (flContainerAds != null) {
                                    missingId = R.id.icOption;
                                    if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.icOption) != null) {
                                        missingId = R.id.size;
                                        AppCompatTextView size = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.size);
                                        if (size != null) {
                                            missingId = R.id.thumbnail;
                                            ShapeableImageView thumbnail = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                    R.id.thumbnail);
                                            if (thumbnail != null) {
                                                // Reached only after every lookup succeeded; the
                                                // root is cast to ConstraintLayout, and any other
                                                // root type throws ClassCastException.
                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                MergeProcessItemBinding binding = new MergeProcessItemBinding(rootLayout,
                                                        btnOption, btnSelect, date, divide, documentName, flContainerAds,
                                                        size, thumbnail);
                                                // Each holder gets the same onItemSelected, so all
                                                // rows report through one adapter-wide callback.
                                                return new DocumentViewHolder(binding, onItemSelected);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID into its readable
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on onCreateViewHolder returning only DocumentViewHolder instances.
        DocumentViewHolder holder = (DocumentViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem reads the element at this position in the current list, and the cast assumes the
        // list holds only DocumentItem values.
        Object item = getItem(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        DocumentItem docItem = (DocumentItem) item;

        MergeProcessItemBinding binding = holder.binding;

        ConstraintLayout root = binding.root;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Tapping anywhere on the row reports this item to onItemSelected through
        // DocumentItemClickListener.
        ViewUtilsKt.setSafeClickListener(root, true, new DocumentItemClickListener(holder, docItem, 0));

        List typeList = FileTypes.PDF_EXTENSIONS;
        // The file type comes from the path; only UNKNOWN gets a plain grey tile, and every other
        // type gets an icon.
        FileUtils.Type type = FileTypes.detectFileType(docItem.path);

        ShapeableImageView thumbnail = binding.thumbnail;
        if (type == FileUtils.Type.UNKNOWN) {
            // Each branch clears what the other one sets, image or background, because holders are
            // reused; without this a recycled row could keep the previous item's icon or colour.
            thumbnail.setImageDrawable(null);
            thumbnail.setBackgroundColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), R.color.neutral3));
        } else {
            thumbnail.setBackground(null);
            // The icon resource is chosen from the whole item, not only from the detected type.
            thumbnail.setImageResource(FileTypes.getFileIconRes(docItem));
        }

        // Text fields are set on every bind, which overwrites the values the recycled row showed
        // for its previous item.
        binding.documentName.setText(docItem.name);
        binding.date.setText(DateFormatter.formatDate(docItem.dateModified));
        binding.size.setText(DocumentUtilsKt.formatFileSize(docItem));

        ((AppCompatImageView) binding.btnSelect).setSelected(docItem.isSelected);

        androidx.constraintlayout.widget.ConstraintLayout rootView = binding.root;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
        // A second listener with index 1 is set on the same root; its branch forwards the item the
        // same way as index 0.
        ViewUtilsKt.setSafeClickListener(rootView, true, new DocumentItemClickListener(holder, docItem, 1));

        // Long-press handling goes to ItemLongClickListener, which gets the constant 5 along with
        // the item and binding.
        rootView.setOnLongClickListener(new ItemLongClickListener(5, docItem, binding));
    }
}
