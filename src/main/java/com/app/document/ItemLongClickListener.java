/*
 * Turns long presses on list rows into an existing action of that row, with kind choosing which
 * types the two stored objects are cast to. For document rows the long press becomes a click on
 * the row's option button, so a long press opens the same menu as a tap on it. For the image
 * adapter it calls the adapter's longClickListener with the image. The method returns true only
 * when it forwarded the press, so other presses are reported as not handled.
 */
package com.app.document;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.dortalor.global.data.domain.model.DocumentItem;
import com.app.banner.HomeBannerBinding;
import kotlin.jvm.internal.Intrinsics;
import com.app.gallery.ImageAdapter;
import com.app.gallery.ImageItem;
import com.dortalor.pdf.binding.DocumentItemBinding2;
import com.dortalor.pdf.reader.databinding.ItemDocumentBinding;
import com.dortalor.pdf.binding.MergeProcessItemBinding;

public final class ItemLongClickListener implements View.OnLongClickListener {
    /**
     * Selects the branch in onLongClick; item and target must have the types that branch casts
     * them to, or the cast throws.
     */
    public final int kind;
    public final Object item;
    public final Object target;

    /**
     * The binding is stored as target; for kind 3, item is an ImageAdapter and binding an
     * ImageItem instead.
     */
    public ItemLongClickListener(int kind, Object item, Object binding) {
        this.kind = kind;
        this.item = item;
        this.target = binding;
    }

    @Override
    public boolean onLongClick(@NonNull View it) {
        var handled = false;

        switch (kind) {
            case 0: {
                DocumentItem item = (DocumentItem) this.item;
                // checkNotNullParameter throws if the cast object is null, before any click is
                // made.
                Intrinsics.checkNotNullParameter(item, "$item");
                ItemDocumentBinding binding = (ItemDocumentBinding) this.target;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");

                // Rows in selection mode skip the menu and return false, so the long press counts
                // as not handled.
                if (!item.isSelecting) {
                    binding.moreButton.performClick();
                    handled = true;
                }
                break;
            }
            case 1: {
                DocumentItem item = (DocumentItem) this.item;
                Intrinsics.checkNotNullParameter(item, "$item");
                HomeBannerBinding binding = (HomeBannerBinding) this.target;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");

                // Banner rows also ignore sample files, leaving handled false.
                if (!item.isSelecting && !item.isFileSample) {
                    ((AppCompatImageView) binding.imgBanner).performClick();
                    handled = true;
                }
                break;
            }
            case 2: {
                DocumentItem item = (DocumentItem) this.item;
                Intrinsics.checkNotNullParameter(item, "$item");
                DocumentItemBinding2 binding = (DocumentItemBinding2) this.target;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");

                if (!item.isSelecting && !item.isFileSample) {
                    binding.optionButton.performClick();
                    handled = true;
                }
                break;
            }
            case 3: {
                // Here item holds the adapter and target the image, the reverse of the document
                // branches.
                ImageAdapter imageAdapter = (ImageAdapter) this.item;
                Intrinsics.checkNotNullParameter(imageAdapter, "this$0");

                imageAdapter.longClickListener.invoke((ImageItem) this.target);

                // Once the callback returns, the image branch reports the press as consumed.
                handled = true;
                break;
            }
            case 4: {
                DocumentItem item = (DocumentItem) this.item;
                Intrinsics.checkNotNullParameter(item, "$item");
                MergeProcessItemBinding binding = (MergeProcessItemBinding) this.target;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");

                if (!item.isSelecting) {
                    binding.btnOption.performClick();
                    handled = true;
                }
                break;
            }
            // Kind 4 and every other kind behave the same, clicking btnOption.
            default: {
                DocumentItem item = (DocumentItem) this.item;
                Intrinsics.checkNotNullParameter(item, "$item");
                MergeProcessItemBinding binding = (MergeProcessItemBinding) this.target;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");

                if (!item.isSelecting) {
                    binding.btnOption.performClick();
                    handled = true;
                }
                break;
            }
        }

        return handled;
    }
}
