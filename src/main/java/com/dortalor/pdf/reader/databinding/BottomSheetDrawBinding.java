/*
 * Binds the drawing bottom sheet, whose root is a FrameLayout, to five required children: two
 * LinearLayouts, a RecyclerView, a seek bar and a text view. inflate creates the tree and
 * optionally attaches it, then delegates to bind, which resolves the children and builds the
 * binding or throws on the first missing one.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for bottom_sheet_draw.xml.
 */
public final class BottomSheetDrawBinding implements ViewBinding {
  /**
   * Unlike the other bindings alongside it, the root here is a FrameLayout, so bind casts to that
   * type and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout customColorView;

  @NonNull
  public final LinearLayout customSizeView;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final AppCompatSeekBar thicknessBar;

  @NonNull
  public final AppCompatTextView thicknessCurrentTitle;

  /**
   * Reached only from bind; arguments are in alphabetical field order, while bind looks views up
   * in a different order.
   */
  private BottomSheetDrawBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout customColorView, @NonNull LinearLayout customSizeView,
      @NonNull RecyclerView rvColor, @NonNull AppCompatSeekBar thicknessBar,
      @NonNull AppCompatTextView thicknessCurrentTitle) {
    this.rootView = rootView;
    this.customColorView = customColorView;
    this.customSizeView = customSizeView;
    this.rvColor = rvColor;
    this.thicknessBar = thicknessBar;
    this.thicknessCurrentTitle = thicknessCurrentTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the following addView does so only when asked, and needs a non-null
   * parent then.
   */
  @NonNull
  public static BottomSheetDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so the value at a break identifies the missing view;
    // with customSizeView and thicknessBar both absent, customSizeView is reported because it is
    // checked third and thicknessBar fifth.
    missingId: {
      id = R.id.customColorView;
      LinearLayout customColorView = ViewBindings.findChildViewById(rootView, id);
      if (customColorView == null) {
        break missingId;
      }

      id = R.id.rvColor;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.customSizeView;
      LinearLayout customSizeView = ViewBindings.findChildViewById(rootView, id);
      if (customSizeView == null) {
        break missingId;
      }

      id = R.id.thicknessCurrentTitle;
      AppCompatTextView thicknessCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (thicknessCurrentTitle == null) {
        break missingId;
      }

      id = R.id.thicknessBar;
      AppCompatSeekBar thicknessBar = ViewBindings.findChildViewById(rootView, id);
      if (thicknessBar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all five lookups
      // succeed.
      return new BottomSheetDrawBinding((FrameLayout) rootView, customColorView, customSizeView,
          rvColor, thicknessBar, thicknessCurrentTitle);
    }
    // Turns the failing numeric id into a resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
