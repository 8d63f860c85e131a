/*
 * Binds the bottom_sheet_rating layout, exposing seven typed children under a ConstraintLayout
 * root. The inflate overloads turn the resource into a view tree, optionally add it to a parent,
 * and pass the root to bind. bind resolves each child by id in a fixed order and builds the
 * binding through the private constructor. The children include image and text views and a
 * ScaleRatingBar. Any missing id ends bind with an exception, so no partial binding is returned.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.widget.bottom_sheet.rate.ScaleRatingBar;

/**
 * View binding for bottom_sheet_rating.xml.
 */
public final class BottomSheetRatingBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the other bindings here, because bind casts the root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView btnRate;

  @NonNull
  public final AppCompatTextView desc;

  /**
   * Typed as AppCompatTextView, so the view under this id must be that class or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView guideline;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Held as a ScaleRatingBar. Because the lookup is generic, a view of another class under this id
   * fails when it is assigned in bind.
   */
  @NonNull
  public final ScaleRatingBar rateContainer;

  @NonNull
  public final AppCompatTextView subDesc;

  /**
   * Private, so every instance comes from bind after all seven lookups have succeeded.
   */
  private BottomSheetRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatTextView btnRate,
      @NonNull AppCompatTextView desc, @NonNull AppCompatTextView guideline,
      @NonNull AppCompatImageView icon, @NonNull ScaleRatingBar rateContainer,
      @NonNull AppCompatTextView subDesc) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.btnRate = btnRate;
    this.desc = desc;
    this.guideline = guideline;
    this.icon = icon;
    this.rateContainer = rateContainer;
    this.subDesc = subDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the new root, which bind needs. A given parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_rating, parent, false);
    // addView is called on parent without a check, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first failed lookup breaks to the throw with id naming it. If icon and btnRate are both
    // absent, icon is reported because it is tried first.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.subDesc;
      AppCompatTextView subDesc = ViewBindings.findChildViewById(rootView, id);
      if (subDesc == null) {
        break missingId;
      }

      id = R.id.rateContainer;
      ScaleRatingBar rateContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateContainer == null) {
        break missingId;
      }

      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.guideline;
      AppCompatTextView guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.btnRate;
      AppCompatTextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or this cast fails with a ClassCastException
      // after every child was found.
      return new BottomSheetRatingBinding((ConstraintLayout) rootView, arrow, btnRate, desc,
          guideline, icon, rateContainer, subDesc);
    }
    // Resolves the failing id into its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
