/*
 * Binds the search toolbar layout, whose ConstraintLayout root holds seven required children: back
 * and clear controls, next and previous buttons, the back icon, a nested searchActionContainer and
 * the searchInput text field. inflate creates the tree and hands it to bind, which finds each
 * child below the root in a fixed order and constructs the binding only when all of them are
 * present. A missing child stops binding with a NullPointerException naming its resource, and a
 * child of another widget class fails with ClassCastException.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for layout_toolbar_search.xml.
 */
public final class LayoutToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final FrameLayout btnSearchNext;

  @NonNull
  public final FrameLayout btnSearchPrevious;

  @NonNull
  public final AppCompatImageView icBack;

  /**
   * searchActionContainer is itself a ConstraintLayout, a nested group that can be shown or hidden
   * as a whole.
   */
  @NonNull
  public final ConstraintLayout searchActionContainer;

  /**
   * searchInput is an AppCompatEditText and the only editable child, so typed text is read from
   * this field.
   */
  @NonNull
  public final AppCompatEditText searchInput;

  private LayoutToolbarSearchBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull AppCompatImageView btnClear, @NonNull FrameLayout btnSearchNext, @NonNull FrameLayout btnSearchPrevious, @NonNull AppCompatImageView icBack, @NonNull ConstraintLayout searchActionContainer, @NonNull AppCompatEditText searchInput) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnSearchNext = btnSearchNext;
    this.btnSearchPrevious = btnSearchPrevious;
    this.icBack = icBack;
    this.searchActionContainer = searchActionContainer;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; when attachToParent is true, the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Seven lookups run in field order; if only searchInput is missing, six succeed before the
    // break and the message names searchInput.
    missingId: {
      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClear;
      AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSearchNext;
      FrameLayout btnSearchNext = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchNext == null) {
        break missingId;
      }

      id = R.id.btnSearchPrevious;
      FrameLayout btnSearchPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchPrevious == null) {
        break missingId;
      }

      id = R.id.icBack;
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.searchActionContainer;
      ConstraintLayout searchActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchActionContainer == null) {
        break missingId;
      }

      id = R.id.searchInput;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // Argument order must match the constructor, because the FrameLayout buttons and the image
      // views could be swapped without a compile error.
      return new LayoutToolbarSearchBinding(
          (ConstraintLayout) rootView, btnBack, btnClear, btnSearchNext, btnSearchPrevious,
          icBack, searchActionContainer, searchInput);
    }
    // id still holds the failed lookup's ID, which is turned into a full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
