/*
 * Wraps the inflated adjustment layout, whose root is a LinearLayout, and hands it back through
 * getRoot; no child views are looked up. Both inflate overloads end in bind, which can also adopt
 * a view inflated elsewhere.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for layout_reader_adjustment.xml.
 */
public final class LayoutReaderAdjustmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutReaderAdjustmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReaderAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReaderAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while false stops the inflater from attaching, so the
    // view is added at most once below.
    View root = inflater.inflate(R.layout.layout_reader_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReaderAdjustmentBinding bind(@NonNull View rootView) {
    // A null view fails here; a root that is not a LinearLayout fails at the cast below with a
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutReaderAdjustmentBinding((LinearLayout) rootView);
  }
}
