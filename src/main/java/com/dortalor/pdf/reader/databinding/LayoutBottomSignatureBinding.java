/*
 * Binds the signature panel layout, which has two ConstraintLayout buttons (add and create), a
 * divider, a plus icon and a RecyclerView for signatures. The inflate overloads feed the inflated
 * root into bind, and bind resolves the five children by id in a fixed order. If any child is
 * missing, no binding is built and the exception names the first missing id.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for layout_bottom_signature.xml.
 */
public final class LayoutBottomSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout, not a button class, so click handling is whatever the caller sets on this
   * container.
   */
  @NonNull
  public final ConstraintLayout btnAddSignature;

  @NonNull
  public final ConstraintLayout btnCreateSignature;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView icPlus;

  /**
   * Only located here. It shows no items until the caller attaches an adapter and a layout
   * manager.
   */
  @NonNull
  public final RecyclerView rcvSignature;

  private LayoutBottomSignatureBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnAddSignature, @NonNull ConstraintLayout btnCreateSignature, @NonNull View divider2, @NonNull AppCompatImageView icPlus, @NonNull RecyclerView rcvSignature) {
    this.rootView = rootView;
    this.btnAddSignature = btnAddSignature;
    this.btnCreateSignature = btnCreateSignature;
    this.divider2 = divider2;
    this.icPlus = icPlus;
    this.rcvSignature = rcvSignature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflate with a null parent and no attaching, so the result has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the method returns the layout root; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_bottom_signature, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSignatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order btnAddSignature, btnCreateSignature, divider2, icPlus,
    // rcvSignature. If icPlus and rcvSignature are both missing, the exception names icPlus.
    missingId: {
      id = R.id.btnAddSignature;
      ConstraintLayout btnAddSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSignature == null) {
        break missingId;
      }

      id = R.id.btnCreateSignature;
      ConstraintLayout btnCreateSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateSignature == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.icPlus;
      AppCompatImageView icPlus = ViewBindings.findChildViewById(rootView, id);
      if (icPlus == null) {
        break missingId;
      }

      id = R.id.rcvSignature;
      RecyclerView rcvSignature = ViewBindings.findChildViewById(rootView, id);
      if (rcvSignature == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the five found children are stored
      // directly.
      return new LayoutBottomSignatureBinding(
          (ConstraintLayout) rootView, btnAddSignature, btnCreateSignature, divider2, icPlus,
          rcvSignature);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
