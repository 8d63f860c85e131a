/*
 * Binds the size picker layout, holding the LinearLayout root, a TextView and an action button
 * view. bind looks up text first and actionButton second and returns a binding only when both are
 * found; otherwise the first missing ID is named in a NullPointerException. inflate produces the
 * view tree and passes it to bind, and can add it to a parent first.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for layout_reader_size_picker.xml.
 */
public final class LayoutReaderSizePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, so callers can set its displayed string directly.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final View actionButton;

  private LayoutReaderSizePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView text, @NonNull View actionButton) {
    this.rootView = rootView;
    this.text = text;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReaderSizePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReaderSizePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.layout_reader_size_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReaderSizePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.text;
      // If R.id.text resolves to a view that is not a TextView, the implicit cast throws
      // ClassCastException instead of reporting a missing ID.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.actionButton;
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new LayoutReaderSizePickerBinding((LinearLayout) rootView, text, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
