/*
 * Binds a password dialog: title and description texts, a password field, an eye image, a failure
 * text, and OK and cancel buttons under a LinearLayout root. inflate creates the tree from the
 * layout resource and passes it to bind. bind looks up all seven children and builds the binding
 * only if none is missing, so no public field is null on a returned instance. Showing pwFail,
 * handling the eye image and reading edtPassword are up to the caller.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for dialog_password.xml.
 */
public final class DialogPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatImageView btnEye;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatEditText edtPassword;

  /**
   * A text view whose visibility and content bind leaves as the layout defines them. Callers
   * change them when a password is rejected.
   */
  @NonNull
  public final AppCompatTextView pwFail;

  @NonNull
  public final AppCompatTextView title;

  private DialogPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatImageView btnEye,
      @NonNull AppCompatTextView btnOk, @NonNull AppCompatTextView desc,
      @NonNull AppCompatEditText edtPassword, @NonNull AppCompatTextView pwFail,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEye = btnEye;
    this.btnOk = btnOk;
    this.desc = desc;
    this.edtPassword = edtPassword;
    this.pwFail = pwFail;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given. The parent only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.dialog_password, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because attachToParent true leads straight to addView on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups here run in alphabetical order, the same as the constructor's parameters. If desc
      // and title are both missing, the message names desc.
      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEye;
      AppCompatImageView btnEye = ViewBindings.findChildViewById(rootView, id);
      if (btnEye == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.pwFail;
      AppCompatTextView pwFail = ViewBindings.findChildViewById(rootView, id);
      if (pwFail == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Five arguments are AppCompatTextView (btnCancel, btnOk, desc, pwFail, title), so a mix-up
      // among them compiles and must be caught by matching names.
      return new DialogPasswordBinding((LinearLayout) rootView, btnCancel, btnEye, btnOk, desc,
          edtPassword, pwFail, title);
    }
    // id still holds the failed lookup's id, which getResourceName renders as package:id/name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
