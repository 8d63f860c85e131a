/*
 * Binds the options panel layout, keeping its LinearLayout root, the fabConvertFile and btnSave
 * views and the viewModeIcon ImageView. inflate creates the tree and can attach it, and bind
 * resolves every child under the root before it constructs the binding, so a returned binding
 * always has all three fields set. A missing child raises a NullPointerException with that ID's
 * resource name.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for layout_reader_options_panel.xml.
 */
public final class LayoutReaderOptionsPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fabConvertFile;

  @NonNull
  public final View btnSave;

  /**
   * Typed as ImageView, unlike the other two children, so callers can set its drawable without a
   * cast.
   */
  @NonNull
  public final ImageView viewModeIcon;

  private LayoutReaderOptionsPanelBinding(@NonNull LinearLayout rootView, @NonNull View fabConvertFile, @NonNull View btnSave, @NonNull ImageView viewModeIcon) {
    this.rootView = rootView;
    this.fabConvertFile = fabConvertFile;
    this.btnSave = btnSave;
    this.viewModeIcon = viewModeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReaderOptionsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReaderOptionsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reader_options_panel, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReaderOptionsPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fabConvertFile;
      View fabConvertFile = ViewBindings.findChildViewById(rootView, id);
      if (fabConvertFile == null) {
        break missingId;
      }

      id = R.id.btnSave;
      View btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.viewModeIcon;
      // The generic lookup is cast to ImageView on assignment, so a view of another type under
      // this ID throws ClassCastException here rather than a missing-ID error.
      ImageView viewModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewModeIcon == null) {
        break missingId;
      }

      return new LayoutReaderOptionsPanelBinding((LinearLayout) rootView, fabConvertFile, btnSave, viewModeIcon);
    }
    // id still holds the ID whose lookup failed; getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
