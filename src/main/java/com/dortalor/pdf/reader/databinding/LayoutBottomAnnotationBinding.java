/*
 * Binds the annotation toolbar layout, exposing six image buttons (copy, delete, draw, highlight,
 * strike-through and underline) and a nested ConstraintLayout. inflate produces the view tree and
 * hands its root to bind. bind resolves every child by id and either builds the binding from all
 * seven views or throws, naming the first one not found. Callers must use the binding's fields
 * rather than looking views up again, since only bind validates that they exist.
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
 * View binding for layout_bottom_annotation.xml.
 */
public final class LayoutBottomAnnotationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCopy;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatImageView btnDraw;

  @NonNull
  public final AppCompatImageView btnHighlight;

  @NonNull
  public final AppCompatImageView btnStrikeThrough;

  @NonNull
  public final AppCompatImageView btnUnderline;

  /**
   * A ConstraintLayout found below the root by id. It is separate from rootView, which is the
   * layout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutAnnotate;

  /**
   * Private, so instances come only from bind after every view has been found. This keeps all
   * seven public fields non-null.
   */
  private LayoutBottomAnnotationBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnCopy, @NonNull AppCompatImageView btnDelete, @NonNull AppCompatImageView btnDraw, @NonNull AppCompatImageView btnHighlight, @NonNull AppCompatImageView btnStrikeThrough, @NonNull AppCompatImageView btnUnderline, @NonNull ConstraintLayout layoutAnnotate) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.btnDraw = btnDraw;
    this.btnHighlight = btnHighlight;
    this.btnStrikeThrough = btnStrikeThrough;
    this.btnUnderline = btnUnderline;
    this.layoutAnnotate = layoutAnnotate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflate(inflater, null, false): the result is detached, and the caller must add
    // it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the method returns the layout root; parent, if given, only lends
    // layout params.
    View root = inflater.inflate(R.layout.layout_bottom_annotation, parent, false);
    // A null parent together with attachToParent set to true fails here, since addView is called
    // on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomAnnotationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Seven lookups run in a fixed order, and each writes id before testing. For a layout lacking
    // btnDraw, btnCopy and btnDelete are found, id is set to R.id.btnDraw, the lookup returns
    // null, and the method throws naming btnDraw without checking the rest.
    missingId: {
      id = R.id.btnCopy;
      AppCompatImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDraw;
      AppCompatImageView btnDraw = ViewBindings.findChildViewById(rootView, id);
      if (btnDraw == null) {
        break missingId;
      }

      id = R.id.btnHighlight;
      AppCompatImageView btnHighlight = ViewBindings.findChildViewById(rootView, id);
      if (btnHighlight == null) {
        break missingId;
      }

      id = R.id.btnStrikeThrough;
      AppCompatImageView btnStrikeThrough = ViewBindings.findChildViewById(rootView, id);
      if (btnStrikeThrough == null) {
        break missingId;
      }

      id = R.id.btnUnderline;
      AppCompatImageView btnUnderline = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderline == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and their descendants, so the root itself
      // cannot satisfy this id, even though it is also a ConstraintLayout.
      id = R.id.layoutAnnotate;
      ConstraintLayout layoutAnnotate = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnotate == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new LayoutBottomAnnotationBinding(
          (ConstraintLayout) rootView, btnCopy, btnDelete, btnDraw, btnHighlight,
          btnStrikeThrough, btnUnderline, layoutAnnotate);
    }
    // Reached only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
