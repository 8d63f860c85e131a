/*
 * Binds the signature drawing screen's root and twelve children. These are image-view controls for
 * cancel, clear, color, redo, thickness and undo, a done text view, a save-to-device row with its
 * switch, a plain cover view, and the two custom views DrawActionView and DrawView. Callers get a
 * new view tree from inflate or pass an existing one to bind. bind resolves the children in a
 * fixed order and returns either a fully populated binding or throws an exception naming the first
 * id it could not find. Besides the references captured at bind time, the binding keeps no state.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.android.control.DrawView;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.presentation.signature.draw.DrawActionView;

/**
 * View binding for fragment_draw_signature.xml.
 */
public final class FragmentDrawSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final AppCompatImageView btnColor;

  @NonNull
  public final AppCompatTextView btnDone;

  @NonNull
  public final AppCompatImageView btnRedo;

  @NonNull
  public final LinearLayoutCompat btnSaveToDevice;

  @NonNull
  public final AppCompatImageView btnThickness;

  @NonNull
  public final AppCompatImageView btnUndo;

  /**
   * Typed only as View, so callers get just the base View API for this element without a cast.
   */
  @NonNull
  public final View coverActionView;

  @NonNull
  public final DrawActionView drawActionView;

  /**
   * Declared with the custom DrawView type, so bind requires the layout element with this id to be
   * a DrawView or a subclass of it.
   */
  @NonNull
  public final DrawView drawingView;

  @NonNull
  public final SwitchCompat switcherSaveToDevice;

  /**
   * Private; bind is the only caller, and it passes only values that passed a null check, plus the
   * cast root.
   */
  private FragmentDrawSignatureBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnCancel, @NonNull AppCompatImageView btnClear, @NonNull AppCompatImageView btnColor, @NonNull AppCompatTextView btnDone, @NonNull AppCompatImageView btnRedo, @NonNull LinearLayoutCompat btnSaveToDevice, @NonNull AppCompatImageView btnThickness, @NonNull AppCompatImageView btnUndo, @NonNull View coverActionView, @NonNull DrawActionView drawActionView, @NonNull DrawView drawingView, @NonNull SwitchCompat switcherSaveToDevice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.btnColor = btnColor;
    this.btnDone = btnDone;
    this.btnRedo = btnRedo;
    this.btnSaveToDevice = btnSaveToDevice;
    this.btnThickness = btnThickness;
    this.btnUndo = btnUndo;
    this.coverActionView = coverActionView;
    this.drawActionView = drawActionView;
    this.drawingView = drawingView;
    this.switcherSaveToDevice = switcherSaveToDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The inflater uses parent only for layout params, and the
    // method adds the view itself when attachToParent is true. That case requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_draw_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawSignatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run top to bottom and stop at the first miss, leaving that miss's id in id. For
    // example, if btnUndo is absent, the eight lookups before it have already run, the four after
    // it are skipped, and btnUndo is reported.
    missingId: {
      id = R.id.btnCancel;
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClear;
      AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnColor;
      AppCompatImageView btnColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColor == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnRedo;
      AppCompatImageView btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btnSaveToDevice;
      LinearLayoutCompat btnSaveToDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveToDevice == null) {
        break missingId;
      }

      id = R.id.btnThickness;
      AppCompatImageView btnThickness = ViewBindings.findChildViewById(rootView, id);
      if (btnThickness == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      AppCompatImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.coverActionView;
      View coverActionView = ViewBindings.findChildViewById(rootView, id);
      if (coverActionView == null) {
        break missingId;
      }

      id = R.id.drawActionView;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. If
      // the view under this id is some other class, a ClassCastException is thrown here rather
      // than a null being returned.
      DrawActionView drawActionView = ViewBindings.findChildViewById(rootView, id);
      if (drawActionView == null) {
        break missingId;
      }

      id = R.id.drawingView;
      DrawView drawingView = ViewBindings.findChildViewById(rootView, id);
      if (drawingView == null) {
        break missingId;
      }

      id = R.id.switcherSaveToDevice;
      SwitchCompat switcherSaveToDevice = ViewBindings.findChildViewById(rootView, id);
      if (switcherSaveToDevice == null) {
        break missingId;
      }

      // Reached only after all twelve children resolved. Several arguments share the type
      // AppCompatImageView, so swapping two of them would still compile; the order must match the
      // constructor's parameter list.
      return new FragmentDrawSignatureBinding(
          (ConstraintLayout) rootView, btnCancel, btnClear, btnColor, btnDone, btnRedo,
          btnSaveToDevice, btnThickness, btnUndo, coverActionView, drawActionView, drawingView,
          switcherSaveToDevice);
    }
    // Builds the message from the resource name of the id left by the last lookup, which is the
    // first required view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
