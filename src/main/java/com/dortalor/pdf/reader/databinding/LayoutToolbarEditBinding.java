/*
 * Binds the edit toolbar layout, whose ConstraintLayout root holds eight required children: back,
 * done, undo and redo controls, a page status text and three erase buttons. inflate builds the
 * tree, can attach it, and hands it to bind, which looks each child up below the root in a fixed
 * order. A binding is built only when every lookup succeeds, so all public fields are non-null,
 * and the first missing ID aborts binding with a NullPointerException that names the resource.
 * Each lookup also casts to the field's declared widget type, so changing a widget's class in the
 * layout makes bind throw.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for layout_toolbar_edit.xml.
 */
public final class LayoutToolbarEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnBack is a FrameLayout container rather than an image view, so no child inside it is exposed
   * by this binding.
   */
  @NonNull
  public final FrameLayout btnBack;

  /**
   * btnDone is a TextView, so its label can be changed through this field.
   */
  @NonNull
  public final TextView btnDone;

  @NonNull
  public final AppCompatImageView btnRedo;

  @NonNull
  public final AppCompatImageView btnUndo;

  /**
   * pageStatus is a text view; the binding only exposes it and sets no text itself.
   */
  @NonNull
  public final AppCompatTextView pageStatus;

  @NonNull
  public final AppCompatImageView btnErasePoint;

  @NonNull
  public final AppCompatImageView btnEraseGroup;

  @NonNull
  public final AppCompatImageView btnEraseAll;

  private LayoutToolbarEditBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull TextView btnDone, @NonNull AppCompatImageView btnRedo, @NonNull AppCompatImageView btnUndo, @NonNull AppCompatTextView pageStatus, @NonNull AppCompatImageView btnErasePoint, @NonNull AppCompatImageView btnEraseGroup, @NonNull AppCompatImageView btnEraseAll) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.btnRedo = btnRedo;
    this.btnUndo = btnUndo;
    this.pageStatus = pageStatus;
    this.btnErasePoint = btnErasePoint;
    this.btnEraseGroup = btnEraseGroup;
    this.btnEraseAll = btnEraseAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the single addView below is the only attach.
    View root = inflater.inflate(R.layout.layout_toolbar_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run btnBack, btnDone, btnRedo, btnUndo and pageStatus, then the three erase buttons;
    // with both btnRedo and btnEraseAll missing, the message names btnRedo.
    missingId: {
      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnRedo;
      AppCompatImageView btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      AppCompatImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.pageStatus;
      AppCompatTextView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = R.id.btnErasePoint;
      AppCompatImageView btnErasePoint = ViewBindings.findChildViewById(rootView, id);
      if (btnErasePoint == null) {
        break missingId;
      }

      id = R.id.btnEraseGroup;
      AppCompatImageView btnEraseGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnEraseGroup == null) {
        break missingId;
      }

      id = R.id.btnEraseAll;
      AppCompatImageView btnEraseAll = ViewBindings.findChildViewById(rootView, id);
      if (btnEraseAll == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, since several parameters share
      // the AppCompatImageView type and a swap would still compile.
      return new LayoutToolbarEditBinding(
          (ConstraintLayout) rootView, btnBack, btnDone, btnRedo, btnUndo, pageStatus, btnErasePoint,
          btnEraseGroup, btnEraseAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
