/*
 * List adapter for the merge-process document rows. onCreateViewHolder inflates
 * item_merge_process, checks that each required child view exists, and wraps the found views in a
 * MergeProcessItemBinding held by a MergeProcessViewHolder that also carries the adapter's
 * callback. onBindViewHolder then fills a row from the DocumentItem at that position: thumbnail or
 * placeholder, name, formatted date and size, and the selected state. Tapping the select button
 * passes the row's document to the callback. Item comparison between submitted lists is delegated
 * to DocumentListDefaults.defaultCallback.
 */
package com.app.merge2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.MergeProcessItemBinding;
import com.app.format.DateFormatter;
import com.app.document.DocumentListDefaults;
import com.app.document.ItemLongClickListener;
import com.ralrono.pdf.DocumentUtilsKt;
import kotlin.Unit;
import com.app.util.FileTypes;
import com.google.android.material.imageview.ShapeableImageView;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.utils.FileUtils;

import java.util.List;

/**
 * The raw ListAdapter holds DocumentItem elements, and onBindViewHolder casts each item to that
 * type.
 */
public final class MergeProcessAdapter extends androidx.recyclerview.widget.ListAdapter {

	/**
	 * Handed to every view holder as its clickListener and invoked with the row's DocumentItem
	 * when the select button is tapped.
	 */
	public final kotlin.jvm.functions.Function1<DocumentItem, Unit> itemCallback;

	public MergeProcessAdapter(kotlin.jvm.functions.Function1<DocumentItem, Unit> itemCallback) {
		// The shared diff callback decides which rows are rebound when a new list is submitted.
		super(DocumentListDefaults.defaultCallback);
		this.itemCallback = itemCallback;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Safe only because onCreateViewHolder creates MergeProcessViewHolder for every view type.
		MergeProcessViewHolder vh = (MergeProcessViewHolder) holder;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vh, "holder");

		Object item = getItem(position);
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
		DocumentItem doc = (DocumentItem) item;

		List list = FileTypes.PDF_EXTENSIONS;

		// Each branch clears whatever the other branch sets, because holders are recycled: without
		// setBackground(null), a PDF row reusing an unknown-type row would keep the grey
		// background, and without setImageDrawable(null) an unknown row would show the previous
		// icon.
		FileUtils.Type fileType = FileTypes.detectFileType(doc.path);
		MergeProcessItemBinding binding = vh.binding;
		switch (fileType) {
			case UNKNOWN:
				binding.thumbnail.setImageDrawable(null);
				binding.thumbnail.setBackgroundColor(androidx.core.content.ContextCompat.getColor(vh.itemView.getContext(), R.color.neutral3));
				break;
			default:
				binding.thumbnail.setBackground(null);
				binding.thumbnail.setImageResource(FileTypes.getFileIconRes(doc));
				break;
		}

		binding.documentName.setText(doc.name);

		// The date is formatted from doc.dateModified on every bind, so the displayed text always
		// matches the current item.
		String formattedDate = DateFormatter.formatDate(doc.dateModified);
		binding.date.setText(formattedDate);

		String formattedSize = DocumentUtilsKt.formatFileSize(doc);
		binding.size.setText(formattedSize);

		View selectButton = binding.btnSelect;
		// The selected state comes only from doc.isSelected. A tap does not toggle it here; it
		// reports the document through the callback, and the row changes only when it is bound
		// again with updated data.
		selectButton.setSelected(doc.isSelected);
		ViewUtilsKt.setClickAction(selectButton, true, (kotlin.jvm.functions.Function1<View, Unit>) it -> {
			// The click goes through the holder's listener, which onCreateViewHolder sets to
			// itemCallback.
			vh.clickListener.invoke(doc);
			return Unit.INSTANCE;
		});

		// A new long-click listener is attached on every bind, so it always refers to the document
		// now in this row.
		binding.root.setOnLongClickListener(new ItemLongClickListener(4, doc, binding));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");

		// Inflated against the parent for layout parameters but not attached, because RecyclerView
		// attaches item views itself.
		View inflated = inflater.inflate(R.layout.item_merge_process, parent, false);
		// id always names the view being looked up, so when a lookup fails the error reports that
		// exact view. For example, if btnSelect is absent, id is still R.id.btnSelect when control
		// leaves the nested checks.
		int id = R.id.btn_favorite;
		// btn_favorite, icOption, icSelect and imgDrag must exist in the layout but are not stored
		// in the binding.
		if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.btn_favorite)) != null) {
			id = R.id.btnOption;
			FrameLayout btnOption = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.btnOption);
			if (btnOption != null) {
				id = R.id.btnSelect;
				FrameLayout btnSelect = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.btnSelect);
				if (btnSelect != null) {
					id = R.id.date;
					AppCompatTextView date = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.date);
					if (date != null) {
						id = R.id.divide;
						View divide = androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.divide);
						if (divide != null) {
							id = R.id.documentName;
							AppCompatTextView documentName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.documentName);
							if (documentName != null) {
								id = R.id.flContainerAds;
								FrameLayout flContainerAds = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.flContainerAds);
								if (flContainerAds != null) {
									id = R.id.icOption;
									if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.icOption)) != null) {
										id = R.id.icSelect;
										if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.icSelect)) != null) {
											id = R.id.imgDrag;
											if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.imgDrag)) != null) {
												id = R.id.size;
												AppCompatTextView size = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.size);
												if (size != null) {
													id = R.id.thumbnail;
													ShapeableImageView thumbnail = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.thumbnail);
													if (thumbnail != null) {
														// The layout root is cast to ConstraintLayout, so a
														// layout with another root type fails here with
														// ClassCastException.
														MergeProcessItemBinding binding = new MergeProcessItemBinding(
																(ConstraintLayout) inflated,
																btnOption,
																btnSelect,
																date,
																divide,
																documentName,
																flContainerAds,
																size,
																thumbnail);
														kotlin.jvm.functions.Function1 clickListener = itemCallback;
														return new MergeProcessViewHolder(binding, clickListener);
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
			}
		}
		// Reached only when one of the required lookups returned null. The message carries that
		// view's resource name.
		String missing = "Missing required view with ID: ".concat(inflated.getResources().getResourceName(id));
		throw new NullPointerException(missing);
	}
}
