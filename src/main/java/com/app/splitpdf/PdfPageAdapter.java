package com.app.splitpdf;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.ItemImageBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.dortalor.global.domain.model.PdfPreviewItem;
import com.dortalor.pdf.reader.lambdas.ItemDiffCallback;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class PdfPageAdapter extends PagingDataAdapter<PdfPreviewItem, RecyclerView.ViewHolder> {

    public final Function1<Integer, Unit> selectionListener;
    public final Function1<Integer, Unit> previewListener;
    public final Function1<Integer, Unit> pageListener;
    public final boolean showSelectButton;

    /**
     * Only the second, third and fourth listeners are stored. The last flag controls whether each
     * page shows its select button.
     */
    public PdfPageAdapter(Function1<List<PdfPreviewItem>, Unit> pageListener, Function1<Integer, Unit> selectionListener, Function1<Integer, Unit> previewListener, Function1<Integer, Unit> pageListener2, boolean z) {
        super(new ItemDiffCallback(7));
        this.selectionListener = selectionListener;
        this.previewListener = previewListener;
        this.pageListener = pageListener2;
        this.showSelectButton = z;
    }

    /**
     * Full bind. A null item leaves the holder untouched. A null preview bitmap clears the image
     * and still shows this page's label and selection.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder qVar, int i) {
        PdfPreviewViewHolder pdfPreviewViewHolder = (PdfPreviewViewHolder) qVar;
        Intrinsics.checkNotNullParameter(pdfPreviewViewHolder, "holder");
        PdfPreviewItem pdfPreviewItem = getItem(i);
        if (pdfPreviewItem != null) {
            ItemImageBinding binding = pdfPreviewViewHolder.binding;
            View appCompatImageView = (AppCompatImageView) binding.checkButton;
            Intrinsics.checkNotNull(appCompatImageView);
            PdfPageAdapter adapter = pdfPreviewViewHolder.owner;
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden select button takes no space.
            appCompatImageView.setVisibility(adapter.showSelectButton ? 0 : 8);
            appCompatImageView.setOnClickListener(v -> {
                // Only the item's page is passed on, not the whole preview item.
                if (adapter.pageListener != null) {
                    adapter.pageListener.invoke(pdfPreviewItem.pageNumber);
                }
            });
            // The item is recorded on the holder before the bitmap check, so it is set even when
            // no preview exists yet.
            pdfPreviewViewHolder.item = pdfPreviewItem;
            Bitmap bitmap = pdfPreviewItem.previewBitmap;
            if (bitmap != null) {
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) binding.containerView;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "ivPdfPage");
                appCompatImageView2.setImageBitmap(bitmap);
                appCompatImageView2.setSelected(pdfPreviewItem.isSelected);
                // pageNumber is zero-based and shown one-based, padded to at least two digits. For
                // example, 0 shows "01", 11 shows "12" and 99 shows "100". Digits follow the
                // default locale.
                String str = "%02d";
                Object[] objArr = {Integer.valueOf(pdfPreviewItem.pageNumber + 1)};
                String format = String.format(Locale.getDefault(), str, Arrays.copyOf(objArr, objArr.length));
                binding.checkLabel.setText(format);
                pdfPreviewViewHolder.bind(pdfPreviewItem);
            } else {
                ((AppCompatImageView) binding.containerView).setImageDrawable(null);
                binding.checkLabel.setText(String.format(Locale.getDefault(), "%02d", pdfPreviewItem.pageNumber + 1));
                pdfPreviewViewHolder.bind(pdfPreviewItem);
            }
        }
    }

    /**
     * Partial bind. With an empty payload list it falls back to the full bind. Only
     * "PAYLOAD_UPDATE_SELECTED" triggers work here: it reruns holder.bind without resetting the
     * bitmap or label. Any other payload does nothing at all.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder qVar, int i, List list) {
        PdfPreviewViewHolder pdfPreviewViewHolder = (PdfPreviewViewHolder) qVar;
        Intrinsics.checkNotNullParameter(pdfPreviewViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        if (list.isEmpty()) {
            super.onBindViewHolder(pdfPreviewViewHolder, i, list);
            return;
        }
        for (Object obj : list) {
            if (Intrinsics.areEqual(obj, "PAYLOAD_UPDATE_SELECTED")) {
                PdfPreviewItem pdfPreviewItem = snapshot().get(i);
                // A null entry at this position is skipped.
                if (pdfPreviewItem != null) {
                    pdfPreviewViewHolder.bind(pdfPreviewItem);
                }
            }
        }
    }

    /**
     * Each required view is looked up in turn. i2 always holds the id being checked, so the
     * exception names the first one missing. For example, a layout without tvPageNumber reports
     * that id.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itemview_page_selection, viewGroup, false);
        int i2 = R.id.btnSelect;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnSelect);
        if (appCompatImageView != null) {
            i2 = R.id.clItemContainer;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.clItemContainer);
            if (cardView != null) {
                i2 = R.id.ivPagePreview;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivPagePreview);
                if (appCompatImageView2 != null) {
                    i2 = R.id.ivPdfPage;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivPdfPage);
                    if (appCompatImageView3 != null) {
                        i2 = R.id.space;
                        // clItemContainer and space are only checked for presence. They are not
                        // handed to the binding.
                        Space space = (Space) ViewBindings.findChildViewById(inflate, R.id.space);
                        if (space != null) {
                            i2 = R.id.tvPageNumber;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvPageNumber);
                            if (appCompatTextView != null) {
                                return new PdfPreviewViewHolder(this, new ItemImageBinding((ConstraintLayout) inflate, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatTextView, 3), this.selectionListener, this.previewListener);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
