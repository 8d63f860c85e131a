/*
 * RecyclerView adapter that shows widget previews from a list of items, one row per item. Each row
 * is inflated from item_preview_widget and bound through a GoButtonBinding holding the image and
 * size views; binding sets the row's image and its localized description text.
 */
package com.ralrono.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.pdf.binding.GoButtonBinding;
import androidx.viewbinding.ViewBindings;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

import java.util.List;

public final class WidgetPreviewAdapter extends RecyclerView.Adapter<WidgetPreviewViewHolder> {

  /**
   * Items to display.
   */
  public final List<WidgetPreviewItem> mItems;

  /**
   * Constructor.
   *
   * @param items The items to display in the list.
   */
  public WidgetPreviewAdapter(List<WidgetPreviewItem> items) {
    super();
    this.mItems = items;
  }

  @Override
  public int getItemCount() {
    // Reads the list passed to the constructor directly, so its current size is reported.
    return mItems.size();
  }

  @Override
  public WidgetPreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_widget, parent, false);
    // id reported if a required child view is missing
    int missingId = R.id.image;
    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image);
    if (imageView != null) {
      missingId = R.id.size;
      AppCompatTextView sizeView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.size);
      if (sizeView != null) {
        LinearLayoutCompat root = (LinearLayoutCompat) view;
        GoButtonBinding binding = new GoButtonBinding(root, imageView, sizeView, 1);
        return new WidgetPreviewViewHolder(binding);
      }
    }
    // Reaching here means a lookup returned null, so row inflation fails fast with the resource
    // name.
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  @Override
  public void onBindViewHolder(WidgetPreviewViewHolder holder, int position) {
    // Looks up the item by adapter position; the description string id is resolved against the
    // row's context and the image id is set directly.
    var item = mItems.get(position);
    var binding = holder.binding;
    ((AppCompatTextView) binding.rootView).setText(((LinearLayoutCompat) binding.rootGroup).getContext().getString(item.descriptionResId));
    ((AppCompatImageView) binding.btnGo).setImageResource(item.imageResId);
  }

}
