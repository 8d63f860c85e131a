/*
 * Binds the bottom action bar layout and gives typed access to a LinearLayoutCompat holder, the
 * delete, remove and share text buttons, and a divider view. The inflate overloads inflate the
 * layout and pass its root to bind, and bind may also be called on an already inflated tree. bind
 * checks the five children in a fixed order and returns a binding only when all of them are found;
 * otherwise it throws, naming the first missing id.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for layout_bottom_action.xml.
 */
public final class LayoutBottomActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomAction;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final AppCompatTextView btnRemove;

  @NonNull
  public final AppCompatTextView btnShare;

  /**
   * Typed only as View, so any view class placed under this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private LayoutBottomActionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat bottomAction, @NonNull AppCompatTextView btnDelete, @NonNull AppCompatTextView btnRemove, @NonNull AppCompatTextView btnShare, @NonNull View divider) {
    this.rootView = rootView;
    this.bottomAction = bottomAction;
    this.btnDelete = btnDelete;
    this.btnRemove = btnRemove;
    this.btnShare = btnShare;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent; any
    // attaching is done just below.
    View root = inflater.inflate(R.layout.layout_bottom_action, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in the order bottomAction, btnDelete, btnRemove, btnShare, divider. If both
      // btnRemove and divider are missing, the exception names btnRemove, because the break
      // happens at the first failure and the later ids are never tried.
      id = R.id.bottomAction;
      LinearLayoutCompat bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      AppCompatTextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The five found children are stored as
      // they are in the public final fields.
      return new LayoutBottomActionBinding(
          (ConstraintLayout) rootView, bottomAction, btnDelete, btnRemove, btnShare, divider);
    }
    // Only the last id assigned reaches this point, so the message names exactly one view even
    // when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
