/*
 * Binds the preview toolbar layout, keeping its ConstraintLayout root, a FrameLayout btnBack, the
 * AppCompatImageView icBack and an AppCompatTextView title. inflate creates the view tree and
 * routes it through bind, which resolves the three children in that order and builds the binding
 * only when all of them exist. The first absent child is reported by resource name in a
 * NullPointerException.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for layout_toolbar_preview.xml.
 */
public final class LayoutToolbarPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnBack and icBack are separate fields, so callers can reach the container and the image
   * independently.
   */
  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final AppCompatTextView title;

  private LayoutToolbarPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull AppCompatImageView icBack, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.icBack = icBack;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params for that container, even though attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.layout_toolbar_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the current lookup, so on a break it identifies which child was absent: title, for
    // example, if btnBack and icBack were found.
    missingId: {
      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.icBack;
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutToolbarPreviewBinding((ConstraintLayout) rootView, btnBack, icBack, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
