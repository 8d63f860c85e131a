/*
 * Binds the edit toolbar layout, which holds three image buttons for adding an image, adding text
 * and switching edit mode. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds the three buttons by id in order and returns a binding only when all of them exist,
 * so each public field is non-null.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for layout_bottom_edit.xml.
 */
public final class LayoutBottomEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnAddImage;

  @NonNull
  public final AppCompatImageView btnAddText;

  @NonNull
  public final AppCompatImageView btnEditMode;

  /**
   * Private, so instances come only from bind, with views that have already been checked for null.
   */
  private LayoutBottomEditBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnAddImage, @NonNull AppCompatImageView btnAddText, @NonNull AppCompatImageView btnEditMode) {
    this.rootView = rootView;
    this.btnAddImage = btnAddImage;
    this.btnAddText = btnAddText;
    this.btnEditMode = btnEditMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params; the caller adds it to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching, when requested, happens
    // below.
    View root = inflater.inflate(R.layout.layout_bottom_edit, parent, false);
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is btnAddImage, btnAddText, btnEditMode. If btnAddText is missing, id is
    // R.id.btnAddText at the break, and btnEditMode is never looked up.
    missingId: {
      id = R.id.btnAddImage;
      AppCompatImageView btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btnAddText;
      AppCompatImageView btnAddText = ViewBindings.findChildViewById(rootView, id);
      if (btnAddText == null) {
        break missingId;
      }

      id = R.id.btnEditMode;
      AppCompatImageView btnEditMode = ViewBindings.findChildViewById(rootView, id);
      if (btnEditMode == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new LayoutBottomEditBinding((ConstraintLayout) rootView, btnAddImage, btnAddText, btnEditMode);
    }
    // Converts the failing int id to its resource name, so the message reads as the view's id name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
